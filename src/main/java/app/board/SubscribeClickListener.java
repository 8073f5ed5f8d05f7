/*
 * Decides what a subscribe button does when tapped. If the owner's preferences mark the
 * subscription SKU as bought and dateNow is earlier than dateOfExpiry, a non-cancelable
 * already-purchased dialog is shown; otherwise MainActivity.querySubscriptions is called when a
 * network is available, and a non-cancelable no-connection dialog is shown when not. The dates
 * come from the adapter when the row was built, so the comparison uses the time the row was drawn,
 * not the time of the tap. The four mode branches differ only in adapter type, its preferences
 * field and the click listener given to each dialog.
 */
package app.board;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.gms.internal.ads.es0;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;

import app.callbacks.DialogClickListener;
import app.scrabble.ButtonClickListener;
import app.scrabble.SubscriptionListAdapter;
import o7.f_2;
import x7.m_2;

import java.util.Date;

/**
 * Click handler shared by four list adapters. mode picks the branch and the type owner is cast to:
 * 0 SubscriptionAdapter, 1 adapter.SubscriptionAdapter, 2 app.learn.SubscriptionAdapter, any other value SubscriptionListAdapter.
 * If mode does not match the owner's real type, the click throws ClassCastException.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final ArrayAdapter owner;
    /**
     * Its k value is cast to Date on each click, so it must hold a Date by then or the click
     * throws ClassCastException.
     */
    public final m_2 dateNow;
    public final m_2 dateOfExpiry;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) owner;
                m_2 now = dateNow;
                m_2 expiry = dateOfExpiry;
                f_2.k("this$0", subscriptionAdapter);
                f_2.k("$dateNow", now);
                f_2.k("$dateOfExpiry", expiry);
                boolean online = false;
                // Both parts must hold: with the flag set but an expiry of 2,000 ms and a captured
                // now of 3,000 ms, the check fails and the purchase path runs.
                if (subscriptionAdapter.preferences.getBoolean(MainActivity.subsSku, false) && ((Date) now.k).getTime() < ((Date) expiry.k).getTime()) {
                    es0 builder = new es0(subscriptionAdapter.getContext());
                    builder.u();
                    builder.o(R.string.product_already);
                    builder.r(new DialogClickListener(14));
                    Dialog dialog = builder.l();
                    // Non-cancelable, so back presses and outside taps do not close it; only its
                    // own buttons do.
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                Context context = subscriptionAdapter.getContext();
                f_2.j("context", context);
                // The network check gates the query; this listener does nothing more after handing
                // off to querySubscriptions.
                if (MainActivity.Companion.isNetworkAvailable(context)) {
                    online = true;
                }
                if (online) {
                    MainActivity.Companion.querySubscriptions();
                    return;
                }
                // Reached only when offline and not already subscribed.
                es0 builder = new es0(subscriptionAdapter.getContext());
                builder.u();
                builder.o(R.string.internet_connection);
                builder.r(new DialogClickListener(15));
                Dialog dialog = builder.l();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            case 1: {
                // Same flow as mode 0, reading the flag through this adapter's prefs field.
                adapter.SubscriptionAdapter premiumAdapter = (adapter.SubscriptionAdapter) owner;
                m_2 now = dateNow;
                m_2 expiry = dateOfExpiry;
                f_2.k("this$0", premiumAdapter);
                f_2.k("$dateNow", now);
                f_2.k("$dateOfExpiry", expiry);
                boolean online = false;
                if (premiumAdapter.prefs.getBoolean(MainActivity.subsSku, false) && ((Date) now.k).getTime() < ((Date) expiry.k).getTime()) {
                    es0 builder = new es0(premiumAdapter.getContext());
                    builder.u();
                    builder.o(R.string.product_already);
                    builder.r(new DialogClickListener(19));
                    Dialog dialog = builder.l();
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                Context context = premiumAdapter.getContext();
                f_2.j("context", context);
                if (MainActivity.Companion.isNetworkAvailable(context)) {
                    online = true;
                }
                if (online) {
                    MainActivity.Companion.querySubscriptions();
                    return;
                }
                es0 builder = new es0(premiumAdapter.getContext());
                builder.u();
                builder.o(R.string.internet_connection);
                builder.r(new DialogClickListener(20));
                Dialog dialog = builder.l();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            case 2: {
                // Same flow for app.learn.SubscriptionAdapter; only the cast type and the listener
                // numbers differ.
                app.learn.SubscriptionAdapter planAdapter = (app.learn.SubscriptionAdapter) owner;
                m_2 now = dateNow;
                m_2 expiry = dateOfExpiry;
                f_2.k("this$0", planAdapter);
                f_2.k("$dateNow", now);
                f_2.k("$dateOfExpiry", expiry);
                boolean online = false;
                if (planAdapter.prefs.getBoolean(MainActivity.subsSku, false) && ((Date) now.k).getTime() < ((Date) expiry.k).getTime()) {
                    es0 builder = new es0(planAdapter.getContext());
                    builder.u();
                    builder.o(R.string.product_already);
                    builder.r(new DialogClickListener(24));
                    Dialog dialog = builder.l();
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                Context context = planAdapter.getContext();
                f_2.j("context", context);
                if (MainActivity.Companion.isNetworkAvailable(context)) {
                    online = true;
                }
                if (online) {
                    MainActivity.Companion.querySubscriptions();
                    return;
                }
                es0 builder = new es0(planAdapter.getContext());
                builder.u();
                builder.o(R.string.internet_connection);
                builder.r(new DialogClickListener(25));
                Dialog dialog = builder.l();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            default: {
                SubscriptionListAdapter subscriptionListAdapter = (SubscriptionListAdapter) owner;
                m_2 now = dateNow;
                m_2 expiry = dateOfExpiry;
                f_2.k("this$0", subscriptionListAdapter);
                f_2.k("$dateNow", now);
                f_2.k("$dateOfExpiry", expiry);
                boolean online = false;
                // The flag key is MainActivity.subsSku itself in all four branches, so each
                // adapter reads the same preference name from its own SharedPreferences.
                if (subscriptionListAdapter.prefs.getBoolean(MainActivity.subsSku, false) && ((Date) now.k).getTime() < ((Date) expiry.k).getTime()) {
                    es0 builder = new es0(subscriptionListAdapter.getContext());
                    builder.u();
                    builder.o(R.string.product_already);
                    builder.r(new DialogClickListener(29));
                    Dialog dialog = builder.l();
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                Context context = subscriptionListAdapter.getContext();
                f_2.j("context", context);
                if (MainActivity.Companion.isNetworkAvailable(context)) {
                    online = true;
                }
                if (online) {
                    MainActivity.Companion.querySubscriptions();
                    return;
                }
                es0 builder = new es0(subscriptionListAdapter.getContext());
                builder.u();
                builder.o(R.string.internet_connection);
                // Unlike the other branches, the offline dialog here takes a ButtonClickListener
                // rather than a DialogClickListener.
                builder.r(new ButtonClickListener(0));
                Dialog dialog = builder.l();
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
    }

    /**
     * The dates are stored as given, not copied, so the listener sees the objects the adapter
     * created for that row.
     */
    public SubscribeClickListener(ArrayAdapter arrayAdapter, m_2 dateNow, m_2 dateOfExpiry, int i) {
        this.mode = i;
        this.owner = arrayAdapter;
        this.dateNow = dateNow;
        this.dateOfExpiry = dateOfExpiry;
    }
}
