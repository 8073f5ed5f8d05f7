// Stand-in for the Mobile Ads client log
package o3;

import android.util.Log;

public final class f0_2 {
    public static void e(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message) {
        Log.w("Ads", message);
    }

    public static void h(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void k(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void l(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
