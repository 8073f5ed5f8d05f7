package com.syrivex.good.luck.word.cheats2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialDismissCallback extends x7.e_2 implements w7.a_2 {
    public InterstitialDismissCallback(MainActivity activity) {
        super(activity, "interstitialDismissCallBack", "interstitialDismissCallBack()V");
    }

    @Override
    public final Object j() {
        MainActivity activity = (MainActivity) this.l;
        activity.getClass();
        activity.sendBroadcast(new Intent(MainActivity.interstitialHideKey));
        // The shown ad is used up: the next load may start, 60 s after this one.
        ads.AdState.loadState = 0;
        ads.AdState.interstitialAd = null;
        ads.AdState.lastShownTime = new java.util.Date().getTime();
        // Runnables still pending on the old handler are dropped, so only one loop keeps running.
        activity.getTimerHandler().removeCallbacksAndMessages(null);
        activity.timerInterstitial = new Handler(Looper.getMainLooper());
        activity.getTimerHandler().postDelayed(new InterstitialDismissRunnable(activity), 60000L);
        return o7.i_2.a;
    }
}
