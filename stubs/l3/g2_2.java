// Stand-in for the Mobile Ads background initialisation Runnable
package l3;

import android.content.Context;

public final class g2_2 implements Runnable {
    public final i2_2 a;
    public final Context b;

    public g2_2(i2_2 a, Context b, int c) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.f(b);
    }
}
