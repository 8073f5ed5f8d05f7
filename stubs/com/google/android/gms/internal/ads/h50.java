// Stand-in for a GMS Ads settings provider
package com.google.android.gms.internal.ads;

public class h50 implements wn1 {
    public final Object k;

    public h50(Object k) {
        this.k = k;
    }

    public Object a() {
        return k;
    }

    @Override
    public Object h() {
        return a();
    }
}
