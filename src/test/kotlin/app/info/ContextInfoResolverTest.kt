/*
 * Checks ContextInfoResolver reading the target SDK from the Context held in an h4_2 container,
 * and SwitchedProvider.wrapComponents applied to a named and an unnamed component.
 */
package app.info

import android.content.Context
import androidx.appcompat.widget.h4_2
import com.google.firebase.components.ComponentRegistrar
import components.ComponentSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.SwitchedProvider

@RunWith(RobolectricTestRunner::class)
class ContextInfoResolverTest {
    /**
     * Fills only the Context entry of the container's j map, with the test application.
     */
    private val container = h4_2(null).also { it.j[Context::class.java] = RuntimeEnvironment.getApplication() }

    @Test
    fun extractsTheTargetSdkAsALibraryVersion() {
        val version = ContextInfoResolver(0, s2.b_2(11), "target-sdk").d(container) as c7.a_2
        // The result pairs the name passed in with targetSdkVersion turned into a String.
        assertEquals("target-sdk" to RuntimeEnvironment.getApplication().applicationInfo.targetSdkVersion.toString(), version.a to version.b)
    }

    @Test
    fun wrappedComponentsBuildThroughTheirOwnFactory() {
        val named = ComponentSpec("fire-core", emptySet<Any>(), emptySet<Any>(), 0, 0, { "built" }, emptySet<Any>())
        val unnamed = ComponentSpec(null, emptySet<Any>(), emptySet<Any>(), 0, 0, { "other" }, emptySet<Any>())
        val wrapped = SwitchedProvider().wrapComponents(ComponentRegistrar { listOf(named, unnamed) })
        // The unnamed component comes back as the same object, while the named one is wrapped, and
        // its factory f still builds through the original lambda.
        assertSame(unnamed, wrapped[1])
        assertEquals("built", wrapped[0].f.d(container))
    }
}
