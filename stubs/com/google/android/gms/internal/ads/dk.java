// Stand-in for a GMS Ads context holder
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dk {
    public Context k;
}
