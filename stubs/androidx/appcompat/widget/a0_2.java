// Stand-in for Play Billing's BillingLogger (m = failure, n = success)
package androidx.appcompat.widget;

import android.util.Log;

public final class a0_2 {
    public void m(Object entry) {
        Log.d("BillingClient", "failure " + entry);
    }

    public void n(Object entry) {
        Log.d("BillingClient", "success " + entry);
    }
}
