// Stand-in for the GMS binder proxy base: writes the interface token and transacts
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class od implements IInterface {
    public final IBinder k;
    public final String l;

    public od(IBinder binder, String descriptor, int kind) {
        this.k = binder;
        this.l = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return k;
    }

    public final Parcel V() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(l);
        return data;
    }

    public final Parcel U(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            k.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void H1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            k.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
