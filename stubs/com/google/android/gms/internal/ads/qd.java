// Stand-in for the GMS Ads parcel helper that writes an interface's binder
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class qd {
    public static void e(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
