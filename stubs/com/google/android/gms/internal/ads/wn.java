// Stand-in for the Mobile Ads InterstitialAd implementation (c = its content-callback holder)
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class wn extends q3.a_2 {
    public final wn c = this;
    public l3.r_2 callback;

    /** setFullScreenContentCallback */
    public void L1(l3.r_2 callback) {
        this.callback = callback;
    }

    @Override
    public void b(Activity activity) {
        // Shows no ad, unlike the real interstitial, which reports dismissal only once the ad is
        // closed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.a.onAdShowedFullScreenContent();
                callback.a.onAdDismissedFullScreenContent();
            }
        });
    }
}
