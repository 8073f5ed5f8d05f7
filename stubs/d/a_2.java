// Stand-in for a merged helper class (n = the GMS IObjectWrapper reader: reads a binder from a reply and
// recycles it; l = a StringBuilder start)
package d;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class a_2 {
    /** StringBuilder(text).append(c), as Kotlin string templates compile */
    public static StringBuilder l(String text, char c) {
        return new StringBuilder(text).append(c);
    }

    public static k4.a_2 n(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof k4.a_2 ? (k4.a_2) local : () -> binder;
    }
}
