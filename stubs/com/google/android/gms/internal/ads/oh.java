// Stand-in for a protobuf-lite message Builder (merged class selected by an int)
package com.google.android.gms.internal.ads;

public final class oh {
    public oh(int k, Object l) {
    }
}
