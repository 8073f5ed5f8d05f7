// Stand-in for the holder of the shared GMS Ads helper
package com.google.android.gms.internal.ads;

public final class xv {
    public static final wv a = new wv();
}
