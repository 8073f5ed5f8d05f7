/*
 * Implements several provider interfaces in one class, where the integer `mode` picks which branch
 * `compare`, `get`, `setFlag` and the preference accessors take. `parseSettings` turns a JSON
 * settings object into `SettingsData`, filling in defaults for missing keys. `wrapComponents`
 * copies a registrar's component list and swaps the factory of named components. Other members and
 * the companion read or write static fields on `WordList` and the fragment classes. `openOverlay`
 * either runs a direct launch path or starts an activity intent.
 */
package provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import clicks.ClickCallback
import components.ComponentSpec
import components.RegistrarProcessor
import defaults.DefaultValue
import dynamite.LoadingPolicy
import dynamite.ModuleVersions
import dynamite.SelectionResult
import dynamite.VersionLookup
import app.info.ContextInfoResolver
import features.FeatureFlags
import app.callbacks.FontGlyphMap
import intents.IntentLauncher
import launch.LaunchCallback
import launch.LaunchInfo
import services.AdServices
import session.SessionLimits
import settings.SettingsData
import settings.SettingsTransform
import shared.SharedHolder
import supply.ValueSupplier

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.dr1
import com.google.android.gms.internal.ads.s90
import com.google.firebase.components.ComponentRegistrar
import com.syrivex.good.luck.word.cheats2.WordList
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

import org.json.JSONException
import org.json.JSONObject

/**
 * Several small providers in one class; [mode] selects the behaviour of each member.
 */
open class SwitchedProvider() : ValueSupplier, ModuleVersions, LoadingPolicy, SettingsTransform, RegistrarProcessor {
    /**
     * The default of 8 matches no `when` branch, so an instance built with no arguments always
     * takes the `else` branches.
     */
    @JvmField
    var mode = 8

    constructor(mode: Int) : this() {
        this.mode = mode
    }

    /**
     * Keeps levels 20–22 and 24–29 as the mode and maps every other value to 19; for example, 25
     * stays 25 while 23 and 30 both become 19.
     */
    constructor(level: Int, t: Int) : this() {
        mode = if (level == 20 || level == 21 || level == 22 || level == 24 || level == 25 || level == 26 || level == 27 || level == 28 || level == 29) {
            level
        } else {
            19
        }
    }

    /**
     * The source is not stored; only the fixed mode is set.
     */
    constructor(source: ModeFifteenSource) : this() {
        mode = 15
    }

    constructor(source: ModeFourteenSource) : this() {
        mode = 14
    }

    @Throws(JSONException::class)
    override fun parseSettings(
        clock: SwitchedProvider,
        settingsJSON: JSONObject
    ): SettingsData {
        // Each `opt*` call returns the given default when its key is missing, but `features` below
        // is read with `getJSONObject`, so a missing `features` key throws `JSONException`.
        val settingsVersion: Int = settingsJSON.optInt("settings_version", 0)
        val cacheDuration: Int = settingsJSON.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute: Double =
            settingsJSON.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase: Double =
            settingsJSON.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds: Int =
            settingsJSON.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing `session` object is replaced by an empty one, so `max_custom_exception_events`
        // falls back to 8.
        val sessionData =
            if (settingsJSON.has("session")) {
                settingsJSON.getJSONObject("session")
            } else {
                JSONObject()
            }
        val maxCustomExceptionEvents: Int =
            sessionData.optInt("max_custom_exception_events", 8)
        val sessionConfigs = SessionLimits(maxCustomExceptionEvents, 4)
        val features = settingsJSON.getJSONObject("features")
        val collectReports = features.optBoolean("collect_reports", true)
        val collectAnrs = features.optBoolean("collect_anrs", false)
        val collectBuildIds = features.optBoolean("collect_build_ids", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        // An explicit `expires_at` wins; if it is present but not numeric, `optLong` yields 0.
        val settingsExpiresAtMillis: Long =
            if (settingsJSON.has("expires_at")) {
                settingsJSON.optLong("expires_at")
            } else {
                // Create the correct expiration date for the fresh settings.
                cacheDuration.toLong() * 1000L + System.currentTimeMillis()
            }
        return SettingsData(
            settingsExpiresAtMillis,
            sessionConfigs,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )

    }

    /**
     * Returns a new list in the same order as the registrar's components. The unchecked cast means
     * a non-`ComponentSpec` element fails only when it is reached during iteration.
     */
    override fun wrapComponents(
        componentRegistrar: ComponentRegistrar
    ): MutableList<ComponentSpec> {
        val newList: MutableList<ComponentSpec> = mutableListOf()
        @Suppress("UNCHECKED_CAST")
        val components = componentRegistrar.components as List<ComponentSpec>
        components.forEach {
            var component = it
            val name = it.name
            // Named components get their factory wrapped.
            if (name != null) {
                // The new factory is built from the original component and its name, and every
                // other field is copied unchanged into the replacement spec.
                val factory = ContextInfoResolver(1, it, name)
                component = ComponentSpec(name, it.providedInterfaces, it.dependencies,
                    it.instantiation, it.type, factory, it.publishedEvents)
            }
            newList.add(component)
        }
        return newList

    }


    /**
     * Both version methods delegate to `VersionLookup`, so `compare` can be given this instance as
     * its `loadingStrategy`.
     */
    override fun getLocalVersion(
        context: Context,
        name: String
    ): Int = VersionLookup.localVersionOf(context, name)

    override fun getRemoteVersion(
        context: Context,
        name: String,
        updateIfNeeded: Boolean
    ): Int = VersionLookup.remoteVersionOf(context, name, updateIfNeeded)

    override fun compare(
        context: Context,
        m: String,
        loadingStrategy: ModuleVersions
    ): SelectionResult {

        when (mode) {
            // Mode 10 queries the remote version only when the local version is 0. The selection
            // is -1 for any nonzero local version, 1 for a nonzero remote version, and otherwise
            // whatever `SelectionResult` starts with.
            10 -> {
                val dynamiteResultInfo = SelectionResult()
                dynamiteResultInfo.localVersion = loadingStrategy.getLocalVersion(context, m)
                if (dynamiteResultInfo.localVersion != 0) {
                    dynamiteResultInfo.selection = -1
                } else {
                    dynamiteResultInfo.remoteVersion = loadingStrategy.getRemoteVersion(context, m, true)
                    if (dynamiteResultInfo.remoteVersion != 0) {
                        dynamiteResultInfo.selection = 1
                    }
                }
                return dynamiteResultInfo

            }
            11 -> {
                val dynamiteResultInfo = SelectionResult()

                dynamiteResultInfo.localVersion = loadingStrategy.getLocalVersion(context, m)
                dynamiteResultInfo.remoteVersion = loadingStrategy.getRemoteVersion(context, m, true)
                // Mode 11 queries both versions; a nonzero local version decides, and ties favour
                // local. For example, local 5 and remote 5 give -1, while local 3 and remote 5
                // give 1.
                when {
                    dynamiteResultInfo.localVersion != 0 -> {
                        dynamiteResultInfo.selection = if (dynamiteResultInfo.localVersion >= dynamiteResultInfo.remoteVersion) -1 else 1
                    }
                    dynamiteResultInfo.remoteVersion != 0 -> {
                        dynamiteResultInfo.selection = if (dynamiteResultInfo.remoteVersion >= dynamiteResultInfo.localVersion) 1 else -1
                    }
                    else -> {
                        dynamiteResultInfo.selection = 0
                    }
                }
                return dynamiteResultInfo
            }
            else -> {
                val dynamiteResultInfo = SelectionResult()

                dynamiteResultInfo.localVersion = loadingStrategy.getLocalVersion(context, m)
                dynamiteResultInfo.remoteVersion = loadingStrategy.getRemoteVersion(context, m, true)
                // In the default branch, ties favour remote. For example, local 5 and remote 5
                // give 1, local 5 and remote 3 give -1, and both 0 give 0.
                val i = dynamiteResultInfo.localVersion
                when {
                    i != 0 -> {
                        dynamiteResultInfo.selection = if (dynamiteResultInfo.remoteVersion >= i) 1 else -1
                    }
                    dynamiteResultInfo.remoteVersion != 0 -> {
                        dynamiteResultInfo.selection = if (dynamiteResultInfo.remoteVersion >= i) 1 else -1
                    }
                    else -> {
                        dynamiteResultInfo.selection = 0
                    }
                }
                return dynamiteResultInfo
            }
        }


    }


    /**
     * Mode 3 returns the shared singleton and throws if it is unset; mode 2 returns a fixed
     * string; every other mode returns a new `DefaultValue(0)` on each call.
     */
    override fun get(): Any {
        return when (mode) {
            3 -> SharedHolder.instance ?: throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method"
            )
            2 -> "com.google.android.datatransport.events"
            else -> DefaultValue(0)
        }
    }

    fun setFlag(b: Boolean) {
        // Only mode 27 writes the checker flag, so mode 26 writes the same flag as the default
        // branch here, even though it selects `WordList` in the preference accessors.
        when (mode) {
            27 -> CheckerFragment.isFirstLoad = b
            else -> ScrabbleFragment.firstLoad = b
        }
    }
    /**
     * The getter and setter below use the same mapping: 26 goes to `WordList`, 27 to
     * `CheckerFragment`, and anything else to the default fragment.
     */
    fun getPreferences(): SharedPreferences {
        return when (mode) {
            26 -> WordList.preferences
            27 -> CheckerFragment.sharedPrefs

            else -> ScrabbleFragment.preferences
        }
    }

    fun setPreferences(p: SharedPreferences){
        when (mode) {
            26 -> WordList.preferences = p
            27 -> CheckerFragment.sharedPrefs = p
            else -> ScrabbleFragment.preferences = p
        }
    }


    /**
     * Returns true only when the active network reports a cellular, ethernet or Wi‑Fi transport.
     * With no active network, `getNetworkCapabilities` returns null and the result stays false.
     * Reading the active network needs the network-state permission.
     */
    fun hasNetworkTransport(context: Context): Boolean {
        var result = false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkActive = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(networkActive)
        if (networkCapabilities != null) {
            if(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = true
            }
        }
        return result
    }

    /**
     * Ignores both arguments and returns 1.0 unless a subclass overrides it.
     */
    open fun getScale(first: Float, second: Float): Float {
        return 1.0f
    }

    fun getListView(): ListView {
        return ScrabbleFragment.resultListView
    }

    companion object {
        @JvmStatic
        fun openOverlay(context: Context, adOverlayInfoParcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            // This branch runs only when the parcel's `u` field is 4 and its `m` field is null; it
            // invokes the optional callbacks and returns without building an intent.
            if (adOverlayInfoParcel.u == 4 && adOverlayInfoParcel.m == null) {
                val clickCallback: ClickCallback? = adOverlayInfoParcel.l
                if (clickCallback != null) {
                    clickCallback.onClicked()
                }
                val overlayListener: s90? = adOverlayInfoParcel.E
                if (overlayListener != null) {
                    overlayListener.A()
                }
                val activity: Activity? = adOverlayInfoParcel.n.g()
                val launchInfo: LaunchInfo? = adOverlayInfoParcel.k
                // The activity is used as context only when the launch info asks for it.
                val launchContext: Context =
                    if (launchInfo != null && launchInfo.useActivityContext && activity != null) activity else context
                val launcher: dr1 = AdServices.instance.launcher

                // With no launch info, no callback is passed, and the launch context falls back to
                // the given context.
                val callback: LaunchCallback? = if (launchInfo == null) null else launchInfo.callback
                dr1.n(launchContext, launchInfo, adOverlayInfoParcel.s, callback)
                return
            }
            val intent = Intent()
            // The explicit component name targets the ads activity inside the calling app's
            // package.
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.w.n)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            // The parcel is wrapped in a one-entry bundle that is itself placed as an extra under
            // the same key.
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // Android requires `FLAG_ACTIVITY_NEW_TASK` when an activity is started from a context
            // that is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val intentLauncher: IntentLauncher = AdServices.instance.intentLauncher
            IntentLauncher.start(context, intent)
        }

        /**
         * Throws `NullPointerException` if `WordList.instance` has not been set.
         */
        @JvmStatic
        fun getActivity(): WordList {
            return WordList.instance!!
        }

        @JvmStatic
        fun getLookupTable(): Map<*, *> {
            return FontGlyphMap.glyphs
        }

        /**
         * This accessor and the ones below return static view fields directly, so each call gives
         * whatever view was last assigned to that field.
         */
        @JvmStatic
        fun getToolbarHeader(): TextView {
            return ScrabbleFragment.totalLabel
        }

        @JvmStatic
        fun getInputText(): EditText {
            return CheckerFragment.inputField
        }

        @JvmStatic
        fun getInputText1(): EditText {
            return ScrabbleFragment.txt1
        }

        @JvmStatic
        fun getInputText2(): EditText {
            return ScrabbleFragment.txt2
        }

        @JvmStatic
        fun getPurchase1Header(): TextView {
            return ScrabbleFragment.lifeTimeLabel
        }

        @JvmStatic
        fun getPurchase2Header(): TextView {
            return ScrabbleFragment.subscriptionLabel
        }

        @JvmStatic
        fun getPurchaseView(): View { return CheckerFragment.purchaseView }
    }
}
