// Stand-in for the Mobile Ads settings manager singleton (no ads SDK here: initialising only marks it done)
package l3;

import android.content.Context;

public final class i2_2 {
    private static i2_2 instance;
    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public Object f;
    public Object h = new e3.q_2();

    public static synchronized i2_2 d() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    /** Creates the settings manager */
    public void c(Context context) {
        if (f == null) {
            f = new b1_2();
        }
    }

    /** Initialises: marks the SDK ready */
    public void f(Context context) {
        synchronized (a) {
            b = false;
            c = true;
        }
    }
}
