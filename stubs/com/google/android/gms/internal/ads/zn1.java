// Stand-in for a Dagger Provider
package com.google.android.gms.internal.ads;

public interface zn1 {
    Object h();
}
