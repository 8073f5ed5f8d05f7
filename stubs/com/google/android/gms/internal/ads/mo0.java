// Stand-in for a GMS Ads object built by oo0 (holds what it was given)
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.ViewGroup;

public final class mo0 {
    public final g71 a;
    public final wv b;
    public final Context c;
    public final Object d;
    public final ViewGroup e;

    public mo0(g71 a, wv b, Context c, Object d, ViewGroup e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
