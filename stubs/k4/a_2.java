// Stand-in for GMS IObjectWrapper (a binder-backed wrapped object)
package k4;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
