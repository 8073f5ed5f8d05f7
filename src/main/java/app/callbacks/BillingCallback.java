/*
 * Turns Play Billing callbacks for MainActivity into entries in the shared preferences: ownership
 * booleans keyed by product id, a stored billing period and a formatted subscription expiry. g
 * receives product details and stores the subscription's billing period, then writes a price label
 * into the shared secondary list. a receives the owned-purchase query result. onPurchasesUpdated
 * receives purchase-flow results, acknowledges new purchases and reads and clears
 * MainActivity.billingSku. Expiry is the stored billing period added to a purchase time, so it
 * depends on g having stored that period earlier; until then an empty string is passed to
 * MainActivity.addPeriod.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.a0_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.ads.l01;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import provider.x_2;

/**
 * One class serves the product-details, purchase-query and purchase-update listener roles, and
 * each callback reads and writes the same preference keys.
 */
public final class BillingCallback implements q2.m_2, q2.l_2, PurchasesUpdatedListener {
    public final MainActivity activity;

    public BillingCallback(MainActivity activity) {
        this.activity =  activity;
    }

    /**
     * Goes through every returned product but acts only on the subscription product; all other
     * products are skipped.
     */
    @Override
    public final void g(q2.g_2 query, ArrayList query2) {
        o7.f_2.k("this$0", this.activity);
        o7.f_2.k("billingResult", query);
        Iterator it = query2.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            q2.k_2 productDetails = (q2.k_2) it.next();
            if (o7.f_2.b(productDetails.c, MainActivity.subscriptionSku)) {
                List offerDetails = productDetails.h;
                o7.f_2.h(offerDetails);
                // Uses the first pricing phase of the first offer: field b is the billing period
                // string, such as "P1M", and field a is the price that goes into the label below.
                String li = ((q2.i_2) ((List) ((q2.j_2) offerDetails.get(0)).b.l).get(0)).b;
                o7.f_2.j("li.subscriptionOfferDeta\u2026haseList[0].billingPeriod", li);
                SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
                // The key is subscriptionDurationKey + "_" + subscriptionSku. Both a and
                // onPurchasesUpdated read it back to compute the expiry.
                editor.putString(MainActivity.subscriptionDurationKey+"_"+ MainActivity.subscriptionSku, li);
                editor.commit();
                // labels is the first array in the secondary list, and its element 0 is
                // overwritten in place, so anything holding that array sees the new label.
                String[] labels = (String[]) MainActivity.Companion.getSecondaryList().get(0);
                // Price label such as "<price>/1 month", taken from the billing period
                StringBuilder builder = new StringBuilder()
                        .append(((q2.i_2) ((List) ((q2.j_2) offerDetails.get(0)).b.l).get(0)).a)
                        .append('/');
                // Takes only the character after the leading P. For "P1M" the count is "1" and the
                // label becomes "<price>/1 month".
                String count = String.valueOf(li.charAt(1));
                String unit = e8.l_2.I(li, "M") ? d.a_2.l(count, ' ').append(activity.getString(R.string.month)).toString() : "";
                if (e8.l_2.I(li, "Y")) {
                    unit = d.a_2.l(count, ' ').append(activity.getString(R.string.year)).toString();
                }
                if (e8.l_2.I(li, "W")) {
                    unit = d.a_2.l(count, ' ').append(activity.getString(R.string.week)).toString();
                }
                if (e8.l_2.I(li, "D")) {
                    unit = d.a_2.l(count, ' ').append(activity.getString(R.string.day)).toString();
                }
                labels[0] = builder.append(unit).toString();
            }
        }
    }

    @Override
    public final void a(q2.g_2 billingResult, List list) {
        o7.f_2.k("this$0", this.activity);
        o7.f_2.k("billingResult", billingResult);
        o7.f_2.k("purchases", list);
        // The subscription flag is cleared before the list is read, so it only becomes true again
        // when the query returns a purchase with that product id.
        SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
        editor.putBoolean(MainActivity.subscriptionSku, false);
        editor.commit();
        ArrayList arrayList = new ArrayList();
        Iterator it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                if (arrayList.size() > 0) {
                    // An expiry is written only when at least one subscription purchase time was
                    // collected. The time used is the one p7.j_2.Q0 picks from the list.
                    Date date = new Date(((Long) p7.j_2.Q0(arrayList)).longValue());
                    // Falls back to "" when g has not yet stored a billing period.
                    String stringPlan = MainActivity.Companion.getPrefs().getString(MainActivity.subscriptionDurationKey+"_"+ MainActivity.subscriptionSku, "");
                    Date newDate = stringPlan != null ? MainActivity.addPeriod(stringPlan, date) : null;
                    // The date is written as text in the device's default time zone, under
                    // subscriptionExpiryKey + "_" + subscriptionSku.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String strDate = sdf.format(newDate);
                    SharedPreferences.Editor editor3 = MainActivity.Companion.getPrefs().edit();
                    editor3.putString(MainActivity.subscriptionExpiryKey+"_"+ MainActivity.subscriptionSku, strDate);
                    editor3.commit();
                    return;
                }
                return;
            }
            Purchase next = (Purchase) it2.next();
            // a() gives the product ids in one purchase. Each id that equals subscriptionSku
            // records the purchase time read from the purchase JSON in c.
            Iterator it3 = next.a().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                String next2 = (String) it3.next();
                if (o7.f_2.b(next2, MainActivity.subscriptionSku)) {
                    arrayList.add(Long.valueOf(next.c.optLong("purchaseTime")));
                    SharedPreferences.Editor editor2 = MainActivity.Companion.getPrefs().edit();
                    // The key is the product id itself, which here always equals subscriptionSku.
                    editor2.putBoolean(next2, true);
                    editor2.commit();
                }
            }
        }
    }

    public final void onPurchasesUpdated(q2.g_2 billingResult, List list) {
        o7.f_2.k("this$0", this.activity);
        o7.f_2.k("billingResult", billingResult);
        // For b of 7 the product named in billingSku is marked owned, and for 8 it is marked not
        // owned. Only pro and subscription ids are handled.
        if (billingResult.b == 7) {
            if (o7.f_2.b(MainActivity.billingSku, MainActivity.proSku)) {
                SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
                editor.putBoolean(MainActivity.proSku, true);
                editor.commit();
            }
            if (o7.f_2.b(MainActivity.billingSku, MainActivity.subscriptionSku)) {
                SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
                editor.putBoolean(MainActivity.subscriptionSku, true);
                editor.commit();
            }
        }
        if (billingResult.b == 8) {
            if (o7.f_2.b(MainActivity.billingSku, MainActivity.proSku)) {
                SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
                editor.putBoolean(MainActivity.proSku, false);
                editor.commit();
            }
            if (o7.f_2.b(MainActivity.billingSku, MainActivity.subscriptionSku)) {
                SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
                editor.putBoolean(MainActivity.subscriptionSku, false);
                editor.commit();
            }
        }
        // billingSku is cleared after those two checks, so a later callback can't apply the 7 or 8
        // handling to the same product again.
        MainActivity.billingSku = "";
        // Purchases are processed only when b is 0 and a list came back. The broadcast at the end
        // still runs on every call.
        if (billingResult.b == 0 && list != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Purchase item = (Purchase) it2.next();
                o7.f_2.h(item);
                // A purchase without an "acknowledged" field is treated as already acknowledged
                // and is skipped. Any other purchase is sent for acknowledgement.
                final JSONObject orig = item.c;
                // Acknowledge purchases that have not been acknowledged yet
                if (!orig.optBoolean("acknowledged", true)) {
                    q2.b_2 billingClient = MainActivity.Companion.getBillingClient();
                    // The token is read from "token" first and from "purchaseToken" otherwise. If
                    // both are missing the result is empty, which leads to the isEmpty branch
                    // below.
                    final String token = orig.optString("token", orig.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    q2.a_2 acknowledgePurchaseParams = new q2.a_2();
                    acknowledgePurchaseParams.a = token;
                    // Every branch below passes its result to this listener: client not ready,
                    // empty token, client flag l off, and a null result from scheduling the
                    // request on the client's executor. Each failure is logged through l01.Y with
                    // its own code before the listener gets it.
                    c6.c_2 listener = new c6.c_2(15, item);
                    if (!billingClient.a()) {
                        a0_2 logger = billingClient.f;
                        q2.g_2 res = q2.r_2.j;
                        logger.m(l01.Y(2, 3, res));
                        listener.e(res);
                    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                        com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Please provide a valid purchase token.");
                        a0_2 logger2 = billingClient.f;
                        q2.g_2 res2 = q2.r_2.g;
                        logger2.m(l01.Y(26, 3, res2));
                        listener.e(res2);
                    } else if (!billingClient.l) {
                        a0_2 logger3 = billingClient.f;
                        q2.g_2 res3 = q2.r_2.b;
                        logger3.m(l01.Y(27, 3, res3));
                        listener.e(res3);
                    } else if (billingClient.i(new x_2(billingClient, acknowledgePurchaseParams, listener, 1), 30000, new androidx.appcompat.widget.j_2(billingClient, listener, 12), billingClient.e()) == null) {
                        q2.g_2 res4 = billingClient.g();
                        billingClient.f.m(l01.Y(25, 3, res4));
                        listener.e(res4);
                    }
                }
                // A raw purchaseState of 4 means the purchase is still pending
                int purchasesState = orig.optInt("purchaseState", 1) != 4 ? 1 : 2;
                // purchasesState 2 marks a pending purchase: the matching pro or subscription flag
                // is cleared rather than set.
                if (purchasesState != 1) {
                    Iterator it32 = item.a().iterator();
                    while (it32.hasNext()) {
                        String item2 = (String) it32.next();
                        if (e8.l_2.L(item2, MainActivity.proSku)) {
                            Log.d("TAG", "Purchase is successful");
                            SharedPreferences.Editor editor2 = MainActivity.Companion.getPrefs().edit();
                            editor2.putBoolean(MainActivity.proSku, false);
                            editor2.commit();
                        }
                        if (e8.l_2.L(item2, MainActivity.subscriptionSku)) {
                            Log.d("TAG", "Purchase is successful");
                            SharedPreferences.Editor editor2 = MainActivity.Companion.getPrefs().edit();
                            editor2.putBoolean(MainActivity.subscriptionSku, false);
                            editor2.commit();
                        }
                    }
                } else {
                    // For a completed purchase the flag is set to true. Only subscription ids add
                    // a purchase time, because the pro flag has no expiry.
                    Iterator it4 = item.a().iterator();
                    while (it4.hasNext()) {
                        String item3 = (String) it4.next();
                        if (e8.l_2.L(item3, MainActivity.proSku)) {
                            Log.d("TAG", "Purchase is successful");
                            SharedPreferences.Editor editor3 = MainActivity.Companion.getPrefs().edit();
                            editor3.putBoolean(MainActivity.proSku, true);
                            editor3.commit();
                        }
                        if (e8.l_2.L(item3, MainActivity.subscriptionSku)) {
                            Log.d("TAG", "Purchase is successful");
                            arrayList.add(Long.valueOf(orig.optLong("purchaseTime")));
                            SharedPreferences.Editor editor4 = MainActivity.Companion.getPrefs().edit();
                            editor4.putBoolean(MainActivity.subscriptionSku, true);
                            editor4.commit();
                        }
                    }
                }
            }
            // The same expiry calculation as in a, here based on the purchases just received.
            if (arrayList.size() > 0) {
                Date newDate = new Date(((Long) p7.j_2.Q0(arrayList)).longValue());
                String stringPlan = MainActivity.Companion.getPrefs().getString(MainActivity.subscriptionDurationKey+"_"+ MainActivity.subscriptionSku, "");
                Date newDate2 = stringPlan != null ? MainActivity.addPeriod(stringPlan, newDate) : null;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sdf.format(newDate2);
                SharedPreferences.Editor editor5 = MainActivity.Companion.getPrefs().edit();
                editor5.putString(MainActivity.subscriptionExpiryKey+"_"+ MainActivity.subscriptionSku, format);
                editor5.commit();
            }
        }
        // Every purchase view re-reads the flags.
        new com.syrivex.good.luck.word.cheats2.BroadcastSenderRunnable(this.activity).run();
    }
}
