/*
 * Self-repeating task that attempts an interstitial every 60 seconds, using activity callbacks 0
 * and 1. It stops only when pending callbacks are removed from the timer handler.
 */
package com.syrivex.good.luck.word.cheats2;

import app.callbacks.ActivityCallbackReference;

public final class InterstitialDismissRunnable implements Runnable {
    public final MainActivity activity;

    public InterstitialDismissRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialHelper.showInterstitialIfReady(MainActivity.Companion.getActivity(), new ActivityCallbackReference(0, this.activity), new ActivityCallbackReference(1, this.activity));
        // Re-posting itself after each attempt keeps the loop going on the same timer handler.
        this.activity.getTimerHandler().postDelayed(this, 60000L);
    }
}
