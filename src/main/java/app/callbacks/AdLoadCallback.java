package app.callbacks;

import android.util.Log;

import java.util.Date;

import ads.AdState;

/**
 * Keeps the host it is given so that a successful load can call host.invoke() before the ad is stored.
 */
public final class AdLoadCallback extends q3.b_2 {
    public final kotlin.jvm.functions.Function0<Object> host;

    public AdLoadCallback(ActivityCallbackReference callback) {
        super();
        this.host = callback;
    }

    @Override
    public final void y(e3.l_2 error) {
        String message = (String) error.m;
        if (message != null) {
            Log.d("ContentValues", message);
        }
        // Drops any held ad and sets state 0, so the loadState == 2 check before showing an ad no
        // longer passes.
        AdState.interstitialAd = null;
        AdState.loadState = 0;
    }

    @Override
    public final void z(Object response) {
        q3.a_2 ad = (q3.a_2) response;
        Log.d("ContentValues", "Ad was loaded.");
        this.host.invoke();
        // 2 marks a loaded ad that is ready to be shown
        AdState.loadState = 2;
        AdState.loadTime = new Date().getTime();
        AdState.interstitialAd = ad;
    }
}
