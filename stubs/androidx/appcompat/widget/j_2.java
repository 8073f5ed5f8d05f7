// Stand-in for a merged Runnable selected by an int (2: mark the recreating token, 3: drop the callbacks,
// 12: report an acknowledge timeout)
package androidx.appcompat.widget;

import android.app.Application;

import compat.RecreateCallbacks;

public final class j_2 implements Runnable {
    public final Object k;
    public final Object l;
    public final int m;

    public j_2(Object k, Object l, int m) {
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    public void run() {
        switch (m) {
            case 2:
                ((RecreateCallbacks) k).token = l;
                return;
            case 3:
                ((Application) k).unregisterActivityLifecycleCallbacks((RecreateCallbacks) l);
                return;
            case 12:
                ((c6.c_2) l).e(q2.r_2.k);
                return;
            default:
        }
    }
}
