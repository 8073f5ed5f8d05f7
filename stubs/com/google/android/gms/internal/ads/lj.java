// Stand-in for the Mobile Ads init-thread switches (both off: initialise on the calling thread)
package com.google.android.gms.internal.ads;

public final class lj {
    public static final kotlin.jvm.functions.Function0<Object> a = () -> Boolean.FALSE;
    public static final kotlin.jvm.functions.Function0<Object> b = () -> Boolean.FALSE;
}
