// Stand-in for a GMS Ads one-time context setup (nothing to set up without the ads SDK)
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qv0 {
    public static void a(Context context, boolean enabled) {
    }
}
