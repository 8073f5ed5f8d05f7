// Stand-ins for GMS Ads' AdLauncherIntentInfo and its launch callback
package launch

class LaunchInfo(@JvmField val useActivityContext: Boolean, @JvmField val callback: LaunchCallback?)

interface LaunchCallback
