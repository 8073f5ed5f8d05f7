// Stand-in for protobuf's ByteString (its EMPTY value)
package com.google.android.gms.internal.ads;

public final class fh1 {
    public static final fh1 l = new fh1();
}
