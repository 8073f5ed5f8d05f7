// Stand-ins for Crashlytics' Settings and its JSON settings transform
package settings

import features.FeatureFlags
import org.json.JSONObject
import provider.SwitchedProvider
import session.SessionLimits

/**
 * Unlike Crashlytics' Settings, no settingsVersion or cacheDuration is kept here.
 */
data class SettingsData(
    val expiresAtMillis: Long,
    val sessionData: SessionLimits,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)

interface SettingsTransform {
    fun parseSettings(clock: SwitchedProvider, settingsJSON: JSONObject): SettingsData
}
