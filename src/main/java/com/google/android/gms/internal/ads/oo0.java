package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds a new mo0 on each h() call from four providers, plus the shared xv.a instance that is
 * first passed to i6.c1_2.w.
 */
public final class oo0 implements rn1 {
    public final zn1 a;
    public final zn1 b;
    public final zn1 c;
    public final zn1 d;

    public oo0(final wn1 adProvider, final lz activityProvider, final wn1 settingsProvider, final wn1 viewProvider) {
        this.a = adProvider;
        this.b = activityProvider;
        this.c = settingsProvider;
        this.d = viewProvider;
    }

    @Override
    public final mo0 h() {
        // Requires providers whose runtime types match these casts (g71 result, lz, h50, i20
        // holding a ViewGroup), or h() throws ClassCastException.
        g71 ad = (g71) this.a.h();
        wv sharedInstance = xv.a;
        i6.c1_2.w(sharedInstance);
        Context context = ((lz) this.b).a();
        return new mo0(ad, sharedInstance, context, ((h50) this.c).a(), (ViewGroup) ((i20) this.d).a.l);
    }
}
