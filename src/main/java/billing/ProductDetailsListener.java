/*
 * Scans every returned entry and launches a flow for each one whose c equals
 * MainActivity.billingSku, so an empty list launches nothing. The outcome of each launch is only
 * logged.
 */
package billing;

import android.util.Log;

import com.syrivex.good.luck.word.cheats2.MainActivity;

import java.util.ArrayList;

/**
 * Answer to the Buy (kind 0, in-app) and Subscribe (kind 1) product queries: starts the purchase flow for
 * the queried product, with the first offer for a subscription. The result comes back to BillingCallback.
 */
public final class ProductDetailsListener implements q2.l_2 {
    public final int kind;

    public ProductDetailsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void g(q2.g_2 billingResult, ArrayList productDetailsList) {
        for (Object item : productDetailsList) {
            q2.k_2 details = (q2.k_2) item;
            if (details.c.equals(MainActivity.billingSku)) {
                // For kind 1 this passes the a field of the first element of h; for any other kind
                // it passes null.
                String offerToken = kind == 1 ? details.h.get(0).a : null;
                q2.g_2 result = MainActivity.Companion.getBillingClient().launchBillingFlow(MainActivity.Companion.getActivity(), details, offerToken);
                Log.d("BillingClient", "Billing flow: " + result.b);
            }
        }
    }
}
