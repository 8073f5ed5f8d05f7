/*
 * Client for the V2 descriptor with the same Parcel pattern: each method writes a wrapper, a
 * module name, a minimum version and a second wrapper in that order, then converts the Parcel U
 * returns through d.a_2.n.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.od;

public final class DynamiteLoaderV2Client extends od {
    public DynamiteLoaderV2Client(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
    }

    /**
     * The Parcel layout is identical to loadModuleWithCreator below; the only difference between
     * the two calls is the number passed to U, 2 here and 3 there.
     */
    public final k4.a_2 loadModule(
            k4.b_2 ActivityWrapper, String moduleName, int minVersion, k4.b_2 loaderCreatorWrapper) throws RemoteException {
        Parcel irr = V();
        p4.b_2.c(irr, ActivityWrapper);
        irr.writeString(moduleName);
        irr.writeInt(minVersion);
        p4.b_2.c(irr, loaderCreatorWrapper);
        return d.a_2.n(U(irr, 2));
    }

    public final k4.a_2 loadModuleWithCreator(
            k4.b_2 ActivityWrapper, String moduleName, int minVersion, k4.b_2 loaderCreatorWrapper) throws RemoteException {
        Parcel irr = V();
        p4.b_2.c(irr, ActivityWrapper);
        irr.writeString(moduleName);
        irr.writeInt(minVersion);
        p4.b_2.c(irr, loaderCreatorWrapper);
        return d.a_2.n(U(irr, 3));
    }
}
