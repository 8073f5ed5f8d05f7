// Stand-in for a GMS Ads init request (context, version info and dynamite context holder)
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class r00 {
    public static final class Version {
        public String k;
    }

    public Context k;
    public Version l = new Version();
    public dk t;
}
