// Stand-in for a GMS Ads context provider
package com.google.android.gms.internal.ads;

import android.content.Context;

public class lz implements zn1 {
    public final Context k;

    public lz(Context k) {
        this.k = k;
    }

    public Context a() {
        return k;
    }

    @Override
    public Object h() {
        return a();
    }
}
