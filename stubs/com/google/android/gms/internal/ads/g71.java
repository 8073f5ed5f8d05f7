// Stand-in for a GMS Ads ad object
package com.google.android.gms.internal.ads;

public class g71 {
}
