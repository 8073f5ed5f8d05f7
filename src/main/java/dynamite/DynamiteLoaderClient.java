/*
 * Client side of a binder interface named by the descriptor string. Each method fills the Parcel
 * from V() with its arguments in a fixed order and passes it to U with its own number (6, 2, 8, 4
 * or 7). Each then turns the Parcel U returns into a wrapper through d.a_2.n, except
 * getLoaderVersion, which reads one int from it.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.od;

public final class DynamiteLoaderClient extends od {
    public DynamiteLoaderClient(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
    }

    public final int getLoaderVersion() throws RemoteException {
        // Exactly one int is read, and the Parcel is recycled only after the value is copied out,
        // since it must not be read once recycled.
        Parcel irr = U(V(), 6);
        int result = irr.readInt();
        irr.recycle();
        return result;
    }

    public final k4.a_2 loadModule(k4.b_2 ActivityWrapper, String moduleName, int minVersion) throws RemoteException {
        Parcel irr = V();
        // Parcel data is positional, so the write order of the wrapper, name and version must
        // match the order the receiving side reads them.
        p4.b_2.c(irr, ActivityWrapper);
        irr.writeString(moduleName);
        irr.writeInt(minVersion);
        return d.a_2.n(U(irr, 2));
    }

    public final k4.a_2 loadModuleWithCreator(
            k4.b_2 ActivityWrapper, String moduleName, int minVersion, k4.b_2 loaderCreatorWrapper) throws RemoteException {
        Parcel irr = V();
        p4.b_2.c(irr, ActivityWrapper);
        irr.writeString(moduleName);
        irr.writeInt(minVersion);
        // This has the same layout as loadModule plus a second wrapper written last, and it is
        // sent with number 8 instead of 2.
        p4.b_2.c(irr, loaderCreatorWrapper);
        return d.a_2.n(U(irr, 8));
    }

    public final k4.a_2 createModuleContext(k4.b_2 ActivityWrapper, String moduleName, int minVersion) throws RemoteException {
        Parcel irr = V();
        p4.b_2.c(irr, ActivityWrapper);
        irr.writeString(moduleName);
        irr.writeInt(minVersion);
        return d.a_2.n(U(irr, 4));
    }

    public final k4.a_2 loadModuleWithSelection(k4.b_2 ActivityWrapper, String moduleName, boolean useLocalOnly, long versionTimeout)
            throws RemoteException {
        Parcel irr = V();
        p4.b_2.c(irr, ActivityWrapper);
        irr.writeString(moduleName);
        // The boolean is written as an int, 1 for true and 0 for false, followed by the long
        // timeout.
        irr.writeInt(useLocalOnly ? 1 : 0);
        irr.writeLong(versionTimeout);
        return d.a_2.n(U(irr, 7));
    }
}
