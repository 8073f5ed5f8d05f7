/*
 * Decides whether to start an in-app update flow for the AppUpdateInfo it is invoked with, and
 * schedules the next prompt. Nothing happens unless availability is 2
 * (UpdateAvailability.UPDATE_AVAILABLE). A version code not seen before starts the flow at once
 * and sets step 1. A known code starts the flow only after the stored date has passed, then moves
 * one step along fibonacciNumbers. The stored code, step and date in MainActivity's preferences
 * carry this state between calls.
 */
package com.syrivex.good.luck.word.cheats2;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateAvailabilityListener extends Lambda<Object> implements Function1<Object, Object> {
    public final AppUpdateManager appUpdateManager;
    public final MainActivity activity;

    public UpdateAvailabilityListener(AppUpdateManager appUpdateManager, MainActivity mainActivity) {
        super(1);
        this.appUpdateManager = appUpdateManager;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        if (updateInfo.updateAvailability() == 2) {
            if (MainActivity.Companion.getPrefs().getInt(MainActivity.updateVersionCodeKey, 0) == updateInfo.availableVersionCode()) {
                int i = MainActivity.Companion.getPrefs().getInt(MainActivity.updateFibonacciIndexKey, 0);
                // Before the stored date nothing is done. Example: after a prompt at step 1, a
                // call an hour later does nothing; once the date is past, the flow starts and step
                // 2 is stored with now plus fibonacciNumbers[2] days.
                if (MainActivity.Companion.getPrefs().getLong(MainActivity.updateDateKey, 0L) < new Date().getTime()) {
                    // Type 0 (AppUpdateType.FLEXIBLE) is used when allowed, otherwise type 1
                    // (AppUpdateType.IMMEDIATE).
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).build())) {
                        this.appUpdateManager.startUpdateFlowForResult(updateInfo, this.activity.permissionLauncher, AppUpdateOptions.newBuilder(0).build());
                    } else {
                        this.appUpdateManager.startUpdateFlowForResult(updateInfo, this.activity.permissionLauncher, AppUpdateOptions.newBuilder(1).build());
                    }
                    if (i < MainActivity.fibonacciNumbers.length - 1) {
                        SharedPreferences.Editor edit = MainActivity.Companion.getPrefs().edit();
                        edit.putInt(MainActivity.updateFibonacciIndexKey, i + 1);
                        // The long cast comes before the multiplications, which keeps the
                        // day-to-millisecond product from overflowing int.
                        edit.putLong(MainActivity.updateDateKey, new Date().getTime() + ((long) MainActivity.fibonacciNumbers[i + 1] * 60 * 60 * 24 * 1000));
                        edit.commit();
                    } else {
                        SharedPreferences.Editor edit2 = MainActivity.Companion.getPrefs().edit();
                        // At the last step the index stays where it is, and the interval at the
                        // stored index is reused.
                        edit2.putLong(MainActivity.updateDateKey, new Date().getTime() + ((long) MainActivity.fibonacciNumbers[MainActivity.Companion.getPrefs().getInt(MainActivity.updateFibonacciIndexKey, 0)] * 60 * 60 * 24 * 1000));
                        edit2.commit();
                    }
                }
            } else {
                // A new version restarts the schedule: the flow starts now, the next prompt
                // follows after fibonacciNumbers[1] days, and the step becomes 1 whatever it was
                // before.
                if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(0).build())) {
                    this.appUpdateManager.startUpdateFlowForResult(updateInfo, this.activity.permissionLauncher, AppUpdateOptions.newBuilder(0).build());
                } else {
                    this.appUpdateManager.startUpdateFlowForResult(updateInfo, this.activity.permissionLauncher, AppUpdateOptions.newBuilder(1).build());
                }
                SharedPreferences.Editor edit3 = MainActivity.Companion.getPrefs().edit();
                edit3.putInt(MainActivity.updateVersionCodeKey, updateInfo.availableVersionCode());
                edit3.putLong(MainActivity.updateDateKey, new Date().getTime() + ((long) MainActivity.fibonacciNumbers[1] * 60 * 60 * 24 * 1000));
                edit3.putInt(MainActivity.updateFibonacciIndexKey, 1);
                edit3.commit();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
