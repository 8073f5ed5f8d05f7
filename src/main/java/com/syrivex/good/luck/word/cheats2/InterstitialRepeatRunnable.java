/*
 * Self-repeating task that attempts an interstitial every 15 seconds, using activity callbacks 4
 * and 5, and re-posts itself on the timer handler.
 */
package com.syrivex.good.luck.word.cheats2;

import app.callbacks.ActivityCallbackReference;

public final class InterstitialRepeatRunnable implements Runnable {
    public final MainActivity activity;

    public InterstitialRepeatRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialHelper.showInterstitialIfReady(MainActivity.Companion.getActivity(), new ActivityCallbackReference(4, this.activity), new ActivityCallbackReference(5, this.activity));
        this.activity.getTimerHandler().postDelayed(this, 15000L);
    }
}
