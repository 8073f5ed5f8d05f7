// Stand-in for the GMS Ads launcher that SwitchedProvider.openOverlay calls (n): it launches no ad
package com.google.android.gms.internal.ads

import android.content.Context

class dr1 {
    companion object {
        @JvmStatic
        fun n(context: Context, launchInfo: Any?, extra: Any?, callback: Any?): Boolean = false
    }
}
