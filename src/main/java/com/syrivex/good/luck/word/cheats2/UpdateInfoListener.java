/*
 * When installStatus is 4 (InstallStatus.INSTALLED), sets the stored version code, date and step
 * to 0. As a result, UpdateAvailabilityListener treats the next available version with a nonzero
 * code as new. The reset uses commit, so it is written before invoke returns.
 */
package com.syrivex.good.luck.word.cheats2;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateInfoListener extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * One shared instance; it holds no fields, so reusing it changes nothing between calls.
     */
    public static final UpdateInfoListener instance = new UpdateInfoListener();

    public UpdateInfoListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        if (((com.google.android.play.core.appupdate.AppUpdateInfo) obj).installStatus() == 4) {
            SharedPreferences.Editor edit = MainActivity.Companion.getPrefs().edit();
            edit.putInt(MainActivity.updateVersionCodeKey, 0);
            edit.putLong(MainActivity.updateDateKey, 0L);
            edit.putInt(MainActivity.updateFibonacciIndexKey, 0);
            edit.commit();
        }
        return kotlin.Unit.INSTANCE;
    }
}
