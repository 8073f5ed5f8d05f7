// Stand-in for Play Billing's PURCHASES_UPDATED receiver (c = registered, d = its owner: l context, m receiver)
package provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class w_2 extends BroadcastReceiver {
    public static final class Holder {
        public final Context l;
        public final w_2 m;

        public Holder(Context l, w_2 m) {
            this.l = l;
            this.m = m;
            m.d = this;
        }
    }

    public boolean c;
    public Holder d;

    // Only the Play Store sends this broadcast, and there is none here.
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
