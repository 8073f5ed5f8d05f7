package com.syrivex.good.luck.word.cheats2;

import android.content.SharedPreferences;

import java.util.Date;

import w7.l_2;

public final class PurchaseCallback extends x7.f_2 implements l_2 {
    public final q5.d_2 purchaseHandler;
    public final MainActivity activity;

    public PurchaseCallback(q5.d_2 purchaseHandler, MainActivity mainActivity) {
        super(1);
        this.purchaseHandler = purchaseHandler;
        this.activity = mainActivity;
    }

    @Override
    public final Object h(Object obj) {
        q5.a_2 updateInfo = (q5.a_2) obj;
        if (updateInfo.b == 2) {
            if (MainActivity.Companion.getPrefs().getInt(MainActivity.updateVersionCodeKey, 0) == updateInfo.a) {
                int i = MainActivity.Companion.getPrefs().getInt(MainActivity.updateFibonacciIndexKey, 0);
                if (MainActivity.Companion.getPrefs().getLong(MainActivity.updateDateKey, 0L) > new Date().getTime()) {
                    if (updateInfo.a(q5.j_2.a(0).a()) != null) {
                        this.purchaseHandler.getClass();
                        q5.d_2.b(updateInfo, this.activity.permissionLauncher, q5.j_2.a(0).a());
                    } else {
                        this.purchaseHandler.getClass();
                        q5.d_2.b(updateInfo, this.activity.permissionLauncher, q5.j_2.a(1).a());
                    }
                    if (i < MainActivity.fibonacciNumbers.length - 1) {
                        SharedPreferences.Editor edit = MainActivity.Companion.getPrefs().edit();
                        edit.putInt(MainActivity.updateFibonacciIndexKey, i + 1);
                        edit.putLong(MainActivity.updateDateKey, new Date().getTime() + (MainActivity.fibonacciNumbers[i + 1] * 60 * 60 * 24 * 1000));
                        edit.commit();
                    } else {
                        SharedPreferences.Editor edit2 = MainActivity.Companion.getPrefs().edit();
                        edit2.putLong(MainActivity.updateDateKey, new Date().getTime() + (MainActivity.fibonacciNumbers[MainActivity.Companion.getPrefs().getInt(MainActivity.updateFibonacciIndexKey, 0)] * 60 * 60 * 24 * 1000));
                        edit2.commit();
                    }
                }
            } else {
                if (updateInfo.a(q5.j_2.a(0).a()) != null) {
                    this.purchaseHandler.getClass();
                    q5.d_2.b(updateInfo, this.activity.permissionLauncher, q5.j_2.a(0).a());
                } else {
                    this.purchaseHandler.getClass();
                    q5.d_2.b(updateInfo, this.activity.permissionLauncher, q5.j_2.a(1).a());
                }
                SharedPreferences.Editor edit3 = MainActivity.Companion.getPrefs().edit();
                edit3.putInt(MainActivity.updateVersionCodeKey, updateInfo.a);
                edit3.putLong(MainActivity.updateDateKey, new Date().getTime() + (MainActivity.fibonacciNumbers[1] * 60 * 60 * 24 * 1000));
                edit3.putInt(MainActivity.updateFibonacciIndexKey, 1);
                edit3.commit();
            }
        }
        return o7.i_2.a;
    }
}
