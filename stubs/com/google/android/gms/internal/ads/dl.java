// Stand-in for a GMS Ads event parcel passed to a custom listener
package com.google.android.gms.internal.ads;

public class dl {
}
