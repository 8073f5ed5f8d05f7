/*
 * Builds the rows of the subscription list as views made in code rather than inflated. For each
 * item, getView lays out a 300 by 70 dp FrameLayout holding a small renewal notice, a description
 * from the item's second string, a price from its first string and a rounded subscribe button.
 * Colors follow MainActivity.darkMode. The button label comes from a stored subscribed flag and an
 * expiry time, both read from the SharedPreferences passed in. The click goes to
 * SubscribeClickListener together with the two time holders built for that row.
 */
package app.learn;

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

import x7.m_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each item must have at least two strings (price at index 0, description at index 1); a shorter
 * item throws ArrayIndexOutOfBoundsException in getView.
 */
public final class SubscriptionAdapter extends ArrayAdapter<String[]> {
    /**
     * Row width in dp from which the right-hand positions are derived: the price starts at 300 -
     * 180 - 5 = 115 dp and the button at 300 - 95 = 205 dp. The button therefore ends at 295 dp, 5
     * dp from the right edge.
     */
    public final int rowWidth = 300;
    public final android.content.SharedPreferences prefs;

    public SubscriptionAdapter(Context context, String[][] strings, android.content.SharedPreferences p)
    {
        // The -1 layout and text ids are never used for inflation, because getView is overridden
        // and does not call the superclass version.
        super(context, -1, -1, strings);
        this.prefs = p;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored and a new row is built on every call, so darkMode and the
        // preferences are read again each time a row is shown.
        String[] row = getItem(position);
        FrameLayout rowLayout = new FrameLayout(getContext());
        // On a screen with density 2.0 the row measures 600 by 140 pixels.
        AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(dpToPx(rowWidth), dpToPx(70));
        rowLayout.setLayoutParams(listParams);
        if (MainActivity.darkMode)  {
            rowLayout.setBackgroundColor(Color.BLACK);
        } else {
            rowLayout.setBackgroundColor(Color.WHITE);
        }

        // renewal notice
        TextView renewalText = new TextView(getContext());
        FrameLayout.LayoutParams renewalParams = new FrameLayout.LayoutParams(dpToPx(200), dpToPx(25));
        renewalParams.leftMargin = dpToPx(5); // Left margin offset
        // Top 45 dp plus height 25 dp ends at 70 dp, so the notice sits along the bottom of the
        // row and overlaps the full-height description area.
        renewalParams.topMargin = dpToPx(45); // Top margin offset
        renewalText.setLayoutParams(renewalParams);
        renewalText.setGravity(Gravity.CENTER);
        // The single-float setTextSize takes scaled pixels, so this notice follows the user's
        // font-size setting.
        renewalText.setTextSize(8.0f);
        if (MainActivity.darkMode) {
            renewalText.setTextColor(Color.WHITE);
        } else {
            renewalText.setTextColor(Color.parseColor("#FF5722"));
        }
        renewalText.setTypeface(null, Typeface.BOLD);
        rowLayout.addView(renewalText);
        // Set the text for the TextView
        String desText = getContext().getString(R.string.subscription_renew);
        renewalText.setText(desText );

        // description
        TextView descript = new TextView(getContext());
        // The description spans the full row height with centered gravity, so its text sits in the
        // vertical middle of the row above the notice.
        FrameLayout.LayoutParams descriptParams = new FrameLayout.LayoutParams(dpToPx(200), dpToPx(70));
        descriptParams.leftMargin = dpToPx(5); // Left margin offset
        descriptParams.topMargin = dpToPx(0); // Top margin offset
        descript.setLayoutParams(descriptParams);
        descript.setGravity(Gravity.CENTER);
        if (MainActivity.darkMode) {
            descript.setTextColor(Color.WHITE);
        } else {
            descript.setTextColor(Color.parseColor("#FF5722"));
        }
        descript.setTypeface(null, Typeface.BOLD);
        rowLayout.addView(descript);
        // Set the text for the TextView
        desText = row[1].toString();
        descript.setText(desText);

        // Create a new TextView for displaying text in the second column
        TextView priceText = new TextView(getContext());
        FrameLayout.LayoutParams priceTextParams = new FrameLayout.LayoutParams(dpToPx(180), dpToPx(30));
        // The price box runs from 115 to 295 dp with right gravity, so its text ends level with
        // the button's right edge. At 0 to 30 dp tall it overlaps the button's top by 5 dp.
        priceTextParams.leftMargin = dpToPx(rowWidth-180-5); // Left margin offset
        priceTextParams.topMargin = dpToPx(0); // Top margin offset
        priceText.setLayoutParams(priceTextParams);
        priceText.setGravity(Gravity.RIGHT);
        if (MainActivity.darkMode) {
            priceText.setTextColor(Color.WHITE);
        } else {
            priceText.setTextColor(Color.parseColor("#FF5722"));
        }
        priceText.setTypeface(null, Typeface.BOLD);
        rowLayout.addView(priceText);
        // Set the text for the second TextView
        String priceTextValue = row[0].toString();
        priceText.setText(priceTextValue);

        // Create the subscribe button
        TextView subscribeButton = new TextView(getContext());
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(dpToPx(90), dpToPx(40));
        buttonParams.leftMargin = dpToPx(rowWidth-95); // Left margin offset
        // The button spans 25 to 65 dp vertically.
        buttonParams.topMargin = dpToPx(25); // Top margin offset
        subscribeButton.setGravity(Gravity.CENTER);
        subscribeButton.setLayoutParams(buttonParams);
        if (MainActivity.darkMode) {
            subscribeButton.setTextColor(Color.WHITE);
        } else {
            subscribeButton.setTextColor(Color.parseColor("#FF5722"));
        }
        subscribeButton.setTextSize(12.0f);
        subscribeButton.setTypeface(null, Typeface.BOLD);
        rowLayout.addView(subscribeButton);

        // Customize the subscribe button background with rounded edges and a 1dp stroke
        GradientDrawable fileButtonShape = new GradientDrawable();
        fileButtonShape.setShape(GradientDrawable.RECTANGLE);
        fileButtonShape.setCornerRadius(dpToPx(10)); // Adjust the corner radius as needed
        if (MainActivity.darkMode) {
            fileButtonShape.setColor(Color.BLACK); // Black background
            fileButtonShape.setStroke(dpToPx(1), Color.WHITE); // White stroke with a width of 1dp
        } else {
            fileButtonShape.setColor(Color.WHITE); // White background
            fileButtonShape.setStroke(dpToPx(1), Color.parseColor("#F35F0D")); // Orange stroke with a width of 1dp
        }
        // Set the GradientDrawable as the subscribe button's background
        subscribeButton.setBackground(fileButtonShape);

        // Read the stored subscription expiry time
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        m_2 expiryTime = new m_2();
        // The expiry is stored under subscriptionExpiryKey joined to subsSku by an underscore,
        // while the subscribed flag below uses subsSku alone.
        String keyStr = MainActivity.subscriptionExpiryKey + "_" + MainActivity.subsSku;
        // SimpleDateFormat.parse needs text in the yyyy-MM-dd HH:mm:ss pattern, read in the
        // default time zone. The empty default for a missing key throws ParseException, so
        // building a row requires an expiry to have been stored first.
        String expiry = prefs.getString(keyStr, "");
        try {
            expiryTime.k = sdf.parse(expiry);
        } catch (ParseException e) {
            // Pass the parse error on unchecked
            throw rethrow(e);
        }

        keyStr = MainActivity.subsSku;
        boolean val = prefs.getBoolean(keyStr, false);
        m_2 currentTime = new m_2();
        currentTime.k = new Date();

        // Subscribed shows only when the flag is true and the current millisecond count is
        // strictly below the expiry; an equal count is treated as expired.
        if (val && ((Date) currentTime.k).getTime() < ((Date) expiryTime.k).getTime()) {
            subscribeButton.setText(getContext().getString(R.string.subscribed));
        }
        else {
            subscribeButton.setText(getContext().getString(R.string.subscribe));
        }
        // currentTime was captured while the row was built, not when the click happens, so the
        // listener compares against the time the row was drawn.
        subscribeButton.setOnClickListener(new SubscribeClickListener(this, currentTime, expiryTime, 2));
        // Return the row view
        return rowLayout;
    }

    // Function to convert dp to pixels
    public static int dpToPx(int dp) {
        // The cast truncates: with density 2.625, 10 dp gives 26.25 and becomes 26 px. The system
        // display metrics are used, not those of the adapter's context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast does nothing at runtime and the checked exception
        // propagates unchanged. At the call site T is inferred as RuntimeException, so getView
        // needs no throws clause, and writing throw before the call satisfies flow analysis.
        throw (T) thrown;
    }

    public static final int DEFAULT_VALUE = 0;
}
