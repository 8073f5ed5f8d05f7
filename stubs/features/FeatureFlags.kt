// Stand-in for Crashlytics' FeatureFlagData
package features

data class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
