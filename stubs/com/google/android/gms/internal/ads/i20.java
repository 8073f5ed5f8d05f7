// Stand-in for a GMS Ads view provider (its holder's view in l)
package com.google.android.gms.internal.ads;

public class i20 implements wn1 {
    public static final class Holder {
        public Object l;
    }

    public final Holder a = new Holder();

    @Override
    public Object h() {
        return a.l;
    }
}
