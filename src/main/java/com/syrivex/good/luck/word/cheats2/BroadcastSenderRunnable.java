/*
 * Sends a broadcast from the held activity, with MainActivity.purchaseChangeKey as the intent
 * action, each time it runs.
 */
package com.syrivex.good.luck.word.cheats2;

import android.content.Intent;

public final class BroadcastSenderRunnable implements Runnable {
    public final MainActivity activity;

    public BroadcastSenderRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(MainActivity.purchaseChangeKey);
        this.activity.sendBroadcast(intent);
    }
}
