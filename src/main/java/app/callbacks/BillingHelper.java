/*
 * Drives MainActivity's billing start-up. scheduleRetry posts a reconnect with a growing delay
 * taken from the activity's powersOfTwo table. onBillingSetupFinished acts only when setup
 * succeeds. It queries product details for the pro ("inapp") and subscription ("subs") products
 * and then queries owned purchases of both types. Subscription details and subscription purchases
 * go to BillingCallback, which stores the billing period, the flags and the expiry. The in-app
 * results go to s2.b_2 listeners.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.syrivex.good.luck.word.cheats2.MainActivity;

import i6.t1_2;

import java.util.ArrayList;

public final class BillingHelper {
    public final MainActivity activity;

    public BillingHelper(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * retryCount is incremented before the lookup, so the first retry reads index 1. With a table
     * of length 5 and retryCount 7, index 4 is used. The delay is in seconds and is multiplied by
     * 1000 for postDelayed; for example 8.0 gives 8000 ms.
     */
    public final void scheduleRetry() {
        MainActivity mainActivity = activity;
        final double d;
        mainActivity.retryCount++;
        // Delay grows with each retry and stays at the last entry once the table runs out
        if (mainActivity.retryCount >= mainActivity.powersOfTwo.length) {
            d = mainActivity.powersOfTwo[mainActivity.powersOfTwo.length - 1];
        } else {
            d = mainActivity.powersOfTwo[mainActivity.retryCount];
        }
        // The runnable is posted to the main looper whichever thread calls this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new androidx.activity.f_2(24, mainActivity), (long) (d*1000));
    }

    public final void onBillingSetupFinished(q2.g_2 billingResult) {
        o7.f_2.k("billingResult", billingResult);
        // Nothing is queried and no retry is scheduled here when b is not 0.
        if (billingResult.b == 0) {
            MainActivity mainActivity = this.activity;
            mainActivity.getClass();
            ArrayList productList = new ArrayList();
            q2.n_2 product = new q2.n_2(0);
            @SuppressWarnings("ConstantConditions") String proSKU = MainActivity.proSku;
            o7.f_2.h(proSKU);
            product.a = proSKU;
            product.b = "inapp";
            productList.add(product.a());
            // The builder wraps the one-product list into the params object handed to the billing
            // client.
            d.b_2 builder = new d.b_2((d.a_2) null);
            builder.q(new t1_2(productList));
            i.i_2 queryProductDetailsParams = new i.i_2(builder);
            MainActivity.Companion.getBillingClient().c(queryProductDetailsParams, new s2.b_2(29));

            ArrayList productList2 = new ArrayList();
            q2.n_2 product2 = new q2.n_2(0);
            @SuppressWarnings("ConstantConditions") String subscriptionSKU = MainActivity.subscriptionSku;
            o7.f_2.h(subscriptionSKU);
            product2.a = subscriptionSKU;
            product2.b = "subs";
            productList2.add(product2.a());
            d.b_2 builder2 = new d.b_2((d.a_2) null);
            builder2.q(new t1_2(productList2));
            i.i_2 queryProductDetailsParams2 = new i.i_2(builder2);
            // BillingCallback.g on this result stores the subscription billing period. The expiry
            // written later by BillingCallback.a reads that period.
            MainActivity.Companion.getBillingClient().c(queryProductDetailsParams2, new BillingCallback(mainActivity));

            // The same q2.a_2 type carries the product type here, where the acknowledge call in
            // BillingCallback uses it to carry a token.
            q2.a_2 queryPurchaseParams = new q2.a_2();
            queryPurchaseParams.a = "subs";
            BillingCallback queryPurchaseListener = new BillingCallback(mainActivity);
            q2.b_2 queryClient = MainActivity.Companion.getBillingClient();
            // Never fails, because a was assigned just above.
            if (queryPurchaseParams.a == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            queryClient.d(new c7.c_2(queryPurchaseParams), queryPurchaseListener);
            q2.a_2 queryPurchaseParams2 = new q2.a_2();
            queryPurchaseParams2.a = "inapp";
            q2.b_2 queryClient2 = MainActivity.Companion.getBillingClient();
            // In-app purchases go to s2.b_2(28) rather than to BillingCallback, so a only ever
            // handles subscription purchases.
            s2.b_2 queryPurchaseListener2 = new s2.b_2(28);
            if (queryPurchaseParams2.a == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            queryClient2.d(new c7.c_2(queryPurchaseParams2), queryPurchaseListener2);
        }
    }
}
