// Stand-in for the Mobile Ads flag registry (a = load flags, S9 = the background-init flag, off)
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ji {
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }

    public static final Flag S9 = new Flag(Boolean.FALSE);

    public static void a(Context context) {
    }
}
