/*
 * Builds each subscription row in code instead of from a layout. Each row is a fixed 300dp-wide,
 * 70dp-high frame holding a renewal note, the product name from index 1, the price from index 0
 * and a bordered buy button. Colours follow the static MainActivity.darkMode flag. The button
 * reads subscribed only when the preferences hold a true flag under the subscription SKU and a
 * stored expiry later than now. Both date holders are passed to the click listener.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;

import app.board.SubscribeClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import refs.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAdapter extends ArrayAdapter<String[]> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Row width in dp; the price and button offsets are derived from it, which keeps them aligned
     * to the right edge.
     */
    public final int itemWidth;
    /**
     * Source of the subscription flag and the expiry string; CheckerReceiver passes the provider's
     * preferences.
     */
    public final SharedPreferences prefs;

    public SubscriptionAdapter(Context context, String[][] strings, SharedPreferences prefs) {
        // getView is overridden without calling super, so the -1 resource ids are never inflated;
        // the array only backs getItem.
        super(context, -1, -1, strings);
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.itemWidth = 300;
        this.prefs = prefs;
    }


    // Helper function to convert dp to px
    public static int dpToPx(int dp) {
        // Uses the system density, not the context's; the cast truncates, so 70dp at density 2.75
        // gives 192.5, stored as 192.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A fresh row is built on every call; convertView is not reused.
        FrameLayout itemLayout = new FrameLayout(getContext());
        itemLayout.setLayoutParams(new AbsListView.LayoutParams(dpToPx(itemWidth), dpToPx(70)));

        if (MainActivity.darkMode) {
            itemLayout.setBackgroundColor(Color.BLACK);
        } else {
            itemLayout.setBackgroundColor(Color.WHITE);
        }

        // Create renewed label
        TextView renewedTextView = new TextView(getContext());
        // The renewal note covers 45 to 70dp from the top, overlapping the lower part of the
        // full-height name label.
        FrameLayout.LayoutParams renewedLayoutParams = new FrameLayout.LayoutParams(dpToPx(200), dpToPx(25));
        renewedLayoutParams.leftMargin = dpToPx(5);
        renewedLayoutParams.topMargin = dpToPx(45);
        renewedTextView.setLayoutParams(renewedLayoutParams);
        renewedTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        renewedTextView.setTextSize(8f);

        if (MainActivity.darkMode) {
            renewedTextView.setTextColor(Color.WHITE);
        } else {
            renewedTextView.setTextColor(Color.parseColor("#FF5722"));
        }

        renewedTextView.setTypeface(null, Typeface.BOLD);
        itemLayout.addView(renewedTextView);
        String value = getContext().getString(R.string.subscription_renew);
        renewedTextView.setText(value);

        // Create product name label
        TextView productDetailsTextView = new TextView(getContext());
        FrameLayout.LayoutParams productDetailsLayoutParams = new FrameLayout.LayoutParams(dpToPx(200), dpToPx(70));
        productDetailsLayoutParams.leftMargin = dpToPx(5);
        productDetailsLayoutParams.topMargin = dpToPx(0);
        productDetailsTextView.setLayoutParams(productDetailsLayoutParams);
        productDetailsTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        if (MainActivity.darkMode) {
            productDetailsTextView.setTextColor(Color.WHITE);
        } else {
            productDetailsTextView.setTextColor(Color.parseColor("#FF5722"));
        }
        productDetailsTextView.setTypeface(null, Typeface.BOLD);
        itemLayout.addView(productDetailsTextView);

        // Set text using the provided values
        Object item = getItem(position);
        Intrinsics.checkNotNull(item);
        // Each row array needs at least two entries: index 1 is the name and index 0 the price.
        String subscriptionName = ((String[])item)[1].toString();
        productDetailsTextView.setText(subscriptionName);

        // Create the product display price
        TextView productDisplayPriceTextView = new TextView(getContext());
        FrameLayout.LayoutParams productDisplayPriceLayoutParams = new FrameLayout.LayoutParams(dpToPx(180), dpToPx(30));
        // 300 - 180 - 5 = 115dp, so the 180dp price box spans 115 to 295dp and leaves 5dp at the
        // right.
        productDisplayPriceLayoutParams.leftMargin = dpToPx(itemWidth - 180 - 5);
        productDisplayPriceLayoutParams.topMargin = dpToPx(0);
        productDisplayPriceTextView.setLayoutParams(productDisplayPriceLayoutParams);
        productDisplayPriceTextView.setGravity(Gravity.RIGHT);
        if (MainActivity.darkMode) {
            productDisplayPriceTextView.setTextColor(Color.WHITE);
        } else {
            productDisplayPriceTextView.setTextColor(Color.parseColor("#FF5722"));
        }
        productDisplayPriceTextView.setTypeface(null, Typeface.BOLD);
        itemLayout.addView(productDisplayPriceTextView);

        Object item2 = getItem(position);
        Intrinsics.checkNotNull(item2);
        String productPrice = ((String[])item2)[0].toString();
        productDisplayPriceTextView.setText(productPrice);

        // Create buy button
        TextView buyButton = new TextView(getContext());
        FrameLayout.LayoutParams buyButtonParams = new FrameLayout.LayoutParams(dpToPx(90), dpToPx(40));
        // 300 - 95 = 205dp, so the 90dp button spans 205 to 295dp, and at 25dp from the top it
        // ends at 65dp inside the 70dp row.
        buyButtonParams.leftMargin = dpToPx(itemWidth - 95);
        buyButtonParams.topMargin = dpToPx(25);
        buyButton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        buyButton.setLayoutParams(buyButtonParams);
        if (MainActivity.darkMode) {
            buyButton.setTextColor(Color.WHITE);
        } else {
            buyButton.setTextColor(Color.parseColor("#FF5722"));
        }
        buyButton.setTextSize(12f);
        buyButton.setTypeface(null, Typeface.BOLD);
        itemLayout.addView(buyButton);

        // Apply buy button background
        GradientDrawable buyButtonDrawable = new GradientDrawable();
        buyButtonDrawable.setShape(GradientDrawable.RECTANGLE);
        buyButtonDrawable.setCornerRadius(dpToPx(10));
        if (MainActivity.darkMode) {
            buyButtonDrawable.setColor(Color.BLACK);
            buyButtonDrawable.setStroke(dpToPx(1), Color.WHITE);
        } else {
            buyButtonDrawable.setColor(Color.WHITE);
            buyButtonDrawable.setStroke(dpToPx(1), Color.parseColor("#F35F0D"));
        }
        buyButton.setBackground(buyButtonDrawable);

        // Check expiry date and buy status
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // ObjectRef keeps the date in field k, so the same holder can be handed to the click
        // listener.
        ObjectRef endDate = new ObjectRef();
        String endDateKey = MainActivity.subscriptionExpiryKey;
        String productId = MainActivity.subsSku;
        try {
            // The expiry is stored under subscriptionExpiryKey, an underscore and the SKU (K_S for
            // key K and SKU S), in year-month-day 24-hour form, parsed in the default time zone; a
            // missing or unparseable value raises ParseException, rethrown unchecked, so the row
            // is not built.
            endDate.k = sdf.parse(prefs.getString(endDateKey + "_" + productId, ""));
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }

        ObjectRef currentDate = new ObjectRef();
        currentDate.k = new Date();

        // Both the stored flag and a later expiry are needed, and the parse above runs even when
        // the flag is false.
        if (prefs.getBoolean(productId, false) && ((Date)currentDate.k).getTime() < ((Date)endDate.k).getTime()) {
            buyButton.setText(getContext().getString(R.string.subscribed));
        } else {
            buyButton.setText(getContext().getString(R.string.subscribe));
        }

        // The listener gets this adapter, both date holders and the constant 1.
        buyButton.setOnClickListener(new SubscribeClickListener(this, currentDate, endDate,  1));


        return itemLayout;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original checked exception propagates
        // unwrapped; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e), and the method never returns normally.
        throw (T) thrown;
    }
}
