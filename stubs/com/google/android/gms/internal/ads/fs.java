// Stand-in for the GMS Ads "flags accessed before initialized" listener binder
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class fs extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
