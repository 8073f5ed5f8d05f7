package com.syrivex.good.luck.word.cheats2;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialDismissCallback extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function0 {
    public InterstitialDismissCallback(MainActivity activity) {
        super(0, activity, MainActivity.class, "interstitialDismissCallBack", "interstitialDismissCallBack()V", 0);
    }

    @Override
    public final Object invoke() {
        MainActivity activity = (MainActivity) this.receiver;
        activity.sendBroadcast(new Intent(MainActivity.interstitialHideKey));
        // The shown ad is used up: the next load may start, 60 s after this one.
        ads.AdState.loadState = 0;
        ads.AdState.interstitialAd = null;
        ads.AdState.lastShownTime = new java.util.Date().getTime();
        // Runnables still pending on the old handler are dropped, so only one loop keeps running.
        activity.getTimerHandler().removeCallbacksAndMessages(null);
        activity.timerInterstitial = new Handler(Looper.getMainLooper());
        activity.getTimerHandler().postDelayed(new InterstitialDismissRunnable(activity), 60000L);
        return kotlin.Unit.INSTANCE;
    }
}
