// Stand-in for the GMS Ads overlay listener (told when an ad overlay opens)
package com.google.android.gms.internal.ads;

public interface s90 {
    void A();
}
