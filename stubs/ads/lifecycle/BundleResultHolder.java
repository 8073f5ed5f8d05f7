// Stand-in for the Measurement bundle receiver: one Bundle handed over between threads
package ads.lifecycle;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BundleResultHolder {
    private final CountDownLatch latch = new CountDownLatch(1);
    private Bundle result;

    public void setResult(Bundle bundle) {
        result = bundle;
        latch.countDown();
    }

    public Bundle awaitResult(long timeoutMillis) {
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
