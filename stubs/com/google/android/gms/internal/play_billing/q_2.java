// Stand-in for Play Billing's log (d = info, e = warning)
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class q_2 {
    public static void d(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
