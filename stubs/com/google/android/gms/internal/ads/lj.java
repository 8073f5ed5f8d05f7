// Stand-in for the Mobile Ads init-thread switches (both off: initialise on the calling thread)
package com.google.android.gms.internal.ads;

public final class lj {
    public static final w7.a_2 a = () -> Boolean.FALSE;
    public static final w7.a_2 b = () -> Boolean.FALSE;
}
