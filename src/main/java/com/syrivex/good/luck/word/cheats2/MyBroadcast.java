/*
 * Receiver whose onReceive only passes the intent, labelled "intent", to o7.f_2.k.
 */
package com.syrivex.good.luck.word.cheats2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        o7.f_2.k("intent", intent);
    }
}
