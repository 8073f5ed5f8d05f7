package com.google.android.gms.internal.ads;

public abstract class l11 implements Runnable {
    public final t4.i_2 k;

    public abstract void a();

    public l11() {
        this.k = null;
    }

    public l11(t4.i_2 k) {
        this.k = k;
    }

    @Override
    public final void run() {
        try {
            a();
        } catch (Exception e) {
            t4.i_2 callback = this.k;
            if (callback != null) {
                callback.b(e);
            }
        }
    }
}
