// Stand-in for Mobile Ads InterstitialAd (a = load, b = show). No ad network here: a load hands back a
// blank ad, and showing it reports shown and dismissed at once.
package q3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, e3.f_2 request, b_2 callback) {
        // The ad unit and request are ignored here, and y is never called.
        new Handler(Looper.getMainLooper()).post(() -> callback.z(new com.google.android.gms.internal.ads.wn()));
    }

    public abstract void b(Activity activity);
}
