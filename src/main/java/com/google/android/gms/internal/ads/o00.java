/*
 * Runs one of three actions on an r00 request, chosen by the kind given at construction. Kind 0
 * reads an enabled flag from the settings of k3.k_2.A. When the flag is set, it passes a stored
 * string to registry.m.f and, on a false result, calls a(false) and u on the settings. Kind 1
 * hands request.k to qv0.a with true. Any other kind instantiates a remote proxy by class name and
 * sends it a new fs listener, logging load or remote-call failures instead of throwing.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class o00 implements Runnable {
    public final int k;
    public final r00 l;

    public o00(r00 request, int kind) {
        this.k = kind;
        this.l = request;
    }

    @Override
    public final void run() {
        int i = this.k;
        r00 request = this.l;
        switch (i) {
            case 0:
                // getClass() only forces a NullPointerException when request is null, before any
                // settings are touched.
                request.getClass();
                k3.k_2 registry = k3.k_2.A;
                o3.i0_2 settings = registry.g.b();
                settings.m();
                boolean enabled;
                // Each field is read while holding settings.a, after m() has been called on the
                // settings object fetched for that read.
                synchronized (settings.a) {
                    enabled = settings.A;
                }
                if (enabled) {
                    o3.i0_2 currentSettings = registry.g.b();
                    currentSettings.m();
                    String value;
                    synchronized (currentSettings.a) {
                        value = currentSettings.B;
                    }
                    // Both outcomes end the run; only a false result from f changes the settings.
                    if (!registry.m.f(request.k, value, request.l.k)) {
                        registry.g.b().a(false);
                        registry.g.b().u("");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                qv0.a(request.k, true);
                return;
            default:
                request.getClass();
                fs listener = new fs();
                dk dkVar = request.t;
                dkVar.getClass();
                Context context = dkVar.k;
                try {
                    od proxy;
                    try {
                        // Any exception during instantiation is wrapped in p3.h_2 so that the
                        // outer handler logs it with the class name.
                        IBinder binder = l01.l0(context).instantiate("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                        if (binder == null) {
                            proxy = null;
                        } else {
                            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                            // A local object that is already an ek is used as is; otherwise the
                            // raw binder is wrapped in a new ek.
                            if (iInterface instanceof ek) {
                                proxy = (ek) iInterface;
                            } else {
                                proxy = new ek(binder);
                            }
                        }
                    } catch (Exception e2) {
                        throw new p3.h_2(e2);
                    }
                    // The listener is written into a parcel obtained from the proxy and sent
                    // through H1 with code 1.
                    Parcel parcel = proxy.V();
                    qd.e(parcel, listener);
                    proxy.H1(parcel, 1);
                } catch (p3.h_2 loadError) {
                    o3.f0_2.j("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:".concat(String.valueOf(loadError.getMessage())));
                    return;
                } catch (RemoteException e) {
                    o3.f0_2.j("Error calling setFlagsAccessedBeforeInitializedListener: ".concat(String.valueOf(e.getMessage())));
                    return;
                }
                return;
        }
    }
}
