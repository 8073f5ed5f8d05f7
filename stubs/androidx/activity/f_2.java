// Stand-in for a merged Runnable selected by an int (24: reconnect the billing client)
package androidx.activity;

import com.syrivex.good.luck.word.cheats2.MainActivity;

public final class f_2 implements Runnable {
    public final Object l;

    public f_2(int k, Object l) {
        this.l = l;
    }

    @Override
    public void run() {
        ((MainActivity) l).connectBilling();
    }
}
