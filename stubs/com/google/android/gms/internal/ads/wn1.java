// Stand-in for a Dagger provider handle
package com.google.android.gms.internal.ads;

public interface wn1 extends zn1 {
}
