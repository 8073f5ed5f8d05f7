// Stand-in for the GMS Ads service registry (the ad launcher and the activity starter)
package services

import com.google.android.gms.internal.ads.dr1
import intents.IntentLauncher

class AdServices {
    val launcher = dr1()
    val intentLauncher = IntentLauncher()

    companion object {
        @JvmField val instance = AdServices()
    }
}
