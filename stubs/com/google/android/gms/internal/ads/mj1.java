// Stand-in for protobuf-lite's RawMessageInfo (default instance, info string, field objects)
package com.google.android.gms.internal.ads;

public final class mj1 {
    public final Object a;
    public final String b;
    public final Object[] c;

    public mj1(Object a, String b, Object[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
