// Stand-in for GMS ObjectWrapper: a local binder holding one object
package k4;

import android.os.Binder;
import android.os.IBinder;

public class b_2 extends Binder implements a_2 {
    public final Object k;

    public b_2(Object wrapped) {
        this.k = wrapped;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
