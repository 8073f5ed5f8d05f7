// Stand-in for the GMS Ads IFlagRetrieverSupplierProxy binder proxy
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ek extends od {
    public ek(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy", 2);
    }
}
