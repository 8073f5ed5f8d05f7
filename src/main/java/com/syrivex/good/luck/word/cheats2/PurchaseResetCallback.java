package com.syrivex.good.luck.word.cheats2;

import android.content.SharedPreferences;

import w7.l_2;

public final class PurchaseResetCallback extends x7.f_2 implements l_2 {
    public static final PurchaseResetCallback instance = new PurchaseResetCallback();

    public PurchaseResetCallback() {
        super(1);
    }

    @Override
    public final Object h(Object obj) {
        if (((com.google.android.play.core.appupdate.AppUpdateInfo) obj).installStatus() == 4) {
            SharedPreferences.Editor edit = MainActivity.Companion.getPrefs().edit();
            edit.putInt(MainActivity.updateVersionCodeKey, 0);
            edit.putLong(MainActivity.updateDateKey, 0L);
            edit.putInt(MainActivity.updateFibonacciIndexKey, 0);
            edit.commit();
        }
        return o7.i_2.a;
    }
}
