// Stand-in for Play Billing's log-entry factory (Y = failure entry, g0 = success entry), GMS Preconditions.checkNotNull (j) and DynamiteModule loading (l0, hands on to the served basement library)
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class l01 {
    public static String Y(int reason, int operation, q2.g_2 result) {
        return "reason " + reason + ", operation " + operation + ", response " + result.b;
    }

    public static String g0(int operation) {
        return "operation " + operation;
    }

    public static <T> T j(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static DynamiteModule l0(Context context) throws DynamiteModule.LoadingException {
        return DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
    }
}
