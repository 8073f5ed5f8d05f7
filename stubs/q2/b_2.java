// Stand-in for Play Billing BillingClient. There is no Play Store here, so it never connects: every query
// answers "service disconnected" with nothing owned. a = connection state (0 disconnected, 1 connecting,
// 2 connected, 3 closed), b = library version, d_3 = purchases-updated receiver, e = app context,
// f = billing log, h = service connection, l = acknowledge supported.
package q2;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import provider.w_2;

public final class b_2 {
    public int a;
    public final String b = "stand-in";
    public final w_2.Holder d_3;
    public final Context e;
    public final androidx.appcompat.widget.a0_2 f = new androidx.appcompat.widget.a0_2();
    public ServiceConnection h;
    public boolean l;

    /**
     * The listener is dropped here, so no purchase update ever reaches it.
     */
    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.d_3 = new w_2.Holder(this.e, new w_2());
    }

    /** isReady */
    public boolean a() {
        return a == 2;
    }

    /** queryProductDetailsAsync */
    public void c(i.i_2 params, l_2 responseListener) {
        responseListener.g(a() ? r_2.i : r_2.j, new ArrayList());
    }

    /** queryPurchasesAsync */
    public void d(c7.c_2 params, m_2 responseListener) {
        responseListener.a(a() ? r_2.i : r_2.j, new ArrayList());
    }

    /** launchBillingFlow: no Play Store purchase screen here */
    public g_2 launchBillingFlow(Activity activity, k_2 productDetails, String offerToken) {
        return a() ? r_2.c : r_2.j;
    }

    /** runs a service call off the main thread */
    public Future<?> i(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // The timeout, onTimeout and handler are ignored here, so onTimeout never runs, whereas
        // the library cancels a call that outlasts its timeout and runs onTimeout.
        return Executors.newSingleThreadExecutor().submit(call);
    }

    /** the result for a failed service call */
    public g_2 g() {
        return a == 0 || a == 3 ? r_2.j : r_2.c;
    }

    public Handler e() {
        return new Handler(Looper.getMainLooper());
    }
}
