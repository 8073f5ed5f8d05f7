// Stand-in for a GMS Ads shared helper instance
package com.google.android.gms.internal.ads;

public final class wv {
}
