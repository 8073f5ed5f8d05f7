// Stand-in for the Measurement parcel helper that writes an interface's binder
package ads.lifecycle;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
