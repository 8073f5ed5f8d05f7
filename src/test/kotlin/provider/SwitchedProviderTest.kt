/*
 * Tests SwitchedProvider's two jobs under Robolectric. parseSettings turns a settings JSON object
 * into typed settings, with defaults for missing keys and a failure when features is absent.
 * compare picks a module version from a local and a remote version, under the mode given to the
 * constructor.
 */
package provider

import android.content.Context
import dynamite.ModuleVersions
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchedProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun parsesSettingsWithDefaultsAndRequiresFeatures() {
        val provider = SwitchedProvider()
        // Only collect_anrs is given, so collectReports true, collectBuildIds false and a rate of
        // 10.0 are the expected defaults, while expires_at 42 is taken as it is.
        val settings = provider.parseSettings(provider, JSONObject("""{"expires_at":42,"session":{"max_custom_exception_events":3},"features":{"collect_anrs":true}}"""))
        assertEquals(42L, settings.expiresAtMillis)
        assertEquals(3, settings.sessionData.maxCustomExceptionEvents)
        assertEquals(listOf(true, true, false), settings.featureFlags.run { listOf(collectReports, collectAnrs, collectBuildIds) })
        assertEquals(10.0, settings.onDemandUploadRatePerMinute, 0.0)
        val before = System.currentTimeMillis()
        // With no expires_at, expiry is expected at now plus cache_duration seconds: 7200 × 1000 =
        // 7,200,000 ms after before. The one-second tolerance covers the clock moving during the
        // call.
        val fresh = provider.parseSettings(provider, JSONObject("""{"cache_duration":7200,"features":{}}"""))
        assertEquals(7_200_000.0, (fresh.expiresAtMillis - before).toDouble(), 1000.0)
        // An object without features must throw JSONException, so reaching the next line fails the
        // test.
        try {
            provider.parseSettings(provider, JSONObject("{}"))
            throw AssertionError("features is required")
        } catch (expected: JSONException) {
        }
    }

    /**
     * Answers fixed versions whatever the name, and ignores updateIfNeeded.
     */
    private fun versions(local: Int, remote: Int) = object : ModuleVersions {
        override fun getLocalVersion(context: Context, name: String) = local
        override fun getRemoteVersion(context: Context, name: String, updateIfNeeded: Boolean) = remote
    }

    /**
     * selection is -1 for local, 1 for remote and 0 when both versions are 0, as select(10, 2, 5)
     * = -1 and select(10, 0, 5) = 1 show.
     */
    private fun select(mode: Int, local: Int, remote: Int) =
        SwitchedProvider(mode).compare(context, "module", versions(local, remote)).selection

    @Test
    fun picksTheModuleVersionByItsPolicy() {
        // 10: local whenever present; 11: highest, ties to local; others: highest, ties to remote.
        assertEquals(listOf(-1, 1, 0), listOf(select(10, 2, 5), select(10, 0, 5), select(10, 0, 0)))
        assertEquals(listOf(-1, 1, -1), listOf(select(11, 5, 5), select(11, 0, 3), select(11, 6, 5)))
        assertEquals(listOf(1, -1, 0), listOf(select(8, 5, 5), select(8, 6, 5), select(8, 0, 0)))
    }
}
