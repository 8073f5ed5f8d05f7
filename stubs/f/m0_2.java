// Stand-in for a merged Runnable selected by an int (12: a Crashlytics forced send, then release the latch)
package f;

import java.util.concurrent.CountDownLatch;


public final class m0_2 implements Runnable {
    public final int l;
    public final Object m;

    public m0_2(Object k, int l, Object m) {
        this.l = l;
        this.m = m;
    }

    @Override
    public void run() {
        switch (l) {
            case 12:
                ((CountDownLatch) m).countDown();
                return;
            default:
        }
    }
}
