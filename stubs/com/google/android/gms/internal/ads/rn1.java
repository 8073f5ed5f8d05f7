// Stand-in for a Dagger Factory
package com.google.android.gms.internal.ads;

public interface rn1 extends zn1 {
}
