/*
 * Gates interstitial display with time, subscription, load-state and stored-credit checks, and
 * checks whether ad-free status applies. showInterstitialIfReady returns early on each failed
 * check. With zero credit it starts an ad load and marks loading; with positive credit it spends
 * one credit at most once per minute.
 */
package com.syrivex.good.luck.word.cheats2;

import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.ActivityCallbackReference;
import app.callbacks.AdLoadCallback;
import ads.AdState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class InterstitialHelper {
    public static final void showInterstitialIfReady(MainActivity activity, ActivityCallbackReference showCallback, ActivityCallbackReference dismissCallback) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("", 0);
        // Zero means nothing shown yet, so no throttle applies; with lastShownTime 1000, a call at
        // 61000 still returns and one at 61001 proceeds.
        if (AdState.lastShownTime != 0 && AdState.lastShownTime + ((long) 60000) >= new Date().getTime()) {
            return;
        }
        if (shouldSkipAds(activity)) {
            return;
        }
        // A non-zero state blocks both new loads and credit spending until it is set back to zero.
        if (AdState.loadState != 0) {
            return;
        }
        // Setting loadState to 1 before the load call stops overlapping timer ticks from starting
        // a second load.
        if (sharedPreferences.getInt(MainActivity.interstitialCreditCountKey, 0) == 0) {
            e3.e_2 builder = new e3.e_2();
            e3.f_2 adRequest = new e3.f_2(builder);
            AdState.loadState = 1;
            q3.a_2.a(activity, "", adRequest, new AdLoadCallback(showCallback));
            return;
        }
        if (!MainActivity.resumed) {
            return;
        }
        // Credit is spent at most once per 60 seconds, measured from the time stored at the last
        // spend.
        if (sharedPreferences.getLong("lastSaveDateTime", 0) + 60000 >= new Date().getTime()) {
            return;
        }
        int credit = sharedPreferences.getInt(MainActivity.interstitialCreditCountKey, 0);
        if (credit > 0) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt(MainActivity.interstitialCreditCountKey, credit - 1);
            edit.putLong("lastSaveDateTime", new Date().getTime());
            edit.commit();
            // The dismiss callback fires when the new count is a multiple of ten; spending from 11
            // leaves 10 and fires it, while spending from 12 does not.
            if ((credit - 1) % 10 == 0) {
                dismissCallback.invoke();
            }
        }
    }

    /**
     * Returns true when the pro flag is set, or when the subscription flag is set and the current
     * time is before the stored expiry.
     */
    public static final boolean shouldSkipAds(Context context) {
        try {
            SharedPreferences prefs = MainActivity.Companion.getPrefs();
            String subscriptionExpiryKey = MainActivity.subscriptionExpiryKey;
            String productSubscriptionId = MainActivity.productSubscriptionId;
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The expiry is stored under the subscription expiry key joined by an underscore to
            // the product id, in the "yyyy-MM-dd HH:mm:ss" format.
            String string = prefs.getString(subscriptionExpiryKey + "_" + productSubscriptionId, "");
            Date parse = dateFormat.parse(string);
            Date now = new Date();
            return prefs.getBoolean(MainActivity.statusProKey, false) || (prefs.getBoolean(MainActivity.productSubscriptionId, false) && now.getTime() < parse.getTime());
        } catch (Throwable thrown) {
            // The parse runs before the flags are checked, so any parse failure reaches the caller
            // as the original exception, unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so a checked throwable leaves without a throws
        // clause; the return type lets callers write throw.
        throw (T) thrown;
    }
}
