// Stand-in for Play Billing's service connection: a bound service finishes the setup, a lost one retries
package q2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.callbacks.BillingHelper;

public final class q_2 implements ServiceConnection {
    public final b_2 a;
    public final BillingHelper b;

    public q_2(b_2 a, BillingHelper b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Reports OK at once, with none of the library's billing-support checks over the binder.
        a.a = 2;
        b.onBillingSetupFinished(r_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.a = 0;
        b.scheduleRetry();
    }
}
