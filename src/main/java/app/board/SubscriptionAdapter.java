/*
 * Builds each subscription row entirely in code: a 300 by 70 dp frame holding a small renewal
 * note, the row's index-1 string as the main label, its index-0 string right-aligned at the top,
 * and a rounded button. The button reads subscribed when the subscription flag is set and the
 * stored expiry is still ahead of now, otherwise subscribe; tapping it goes to
 * SubscribeClickListener mode 0 with the two dates computed here. Colors follow
 * MainActivity.darkMode: white on black in dark mode, orange on white otherwise.
 */
package app.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import o7.f_2;
import x7.m_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SubscriptionAdapter extends ArrayAdapter {
    /**
     * Row width in dp; label offsets are measured from it, e.g. 300 - 180 - 5 gives the 115 dp
     * left margin that ends the 180 dp top label 5 dp from the right edge.
     */
    public final int baseWidth = 300;
    /**
     * Mode passed to SubscribeClickListener, selecting its SubscriptionAdapter branch.
     */
    public static final int initialValue = 0;
    public final SharedPreferences preferences;

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        f_2.k("parent", viewGroup);
        // The recycled view argument is ignored, so every call builds a new row.
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(toPixels(baseWidth), toPixels(70)));
        if (MainActivity.darkMode) {
            // -16777216 is opaque black (0xFF000000) and -1 is opaque white.
            frameLayout.setBackgroundColor(-16777216);
        } else {
            frameLayout.setBackgroundColor(-1);
        }

        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(toPixels(200), toPixels(25));
        layoutParams.leftMargin = toPixels(5);
        layoutParams.topMargin = toPixels(45);
        textView.setLayoutParams(layoutParams);
        // 17 is Gravity.CENTER; setTypeface(null, 1) below applies bold style.
        textView.setGravity(17);
        textView.setTextSize(8.0f);
        if (MainActivity.darkMode) {
            textView.setTextColor(-1);
        } else {
            textView.setTextColor(Color.parseColor("#FF5722"));
        }
        textView.setTypeface(null, 1);
        frameLayout.addView(textView);
        textView.setText(getContext().getString(R.string.subscription_renew));

        TextView textView2 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(toPixels(200), toPixels(70));
        layoutParams2.leftMargin = toPixels(5);
        layoutParams2.topMargin = 0;
        textView2.setLayoutParams(layoutParams2);
        textView2.setGravity(17);
        if (MainActivity.darkMode) {
            textView2.setTextColor(-1);
        } else {
            textView2.setTextColor(Color.parseColor("#FF5722"));
        }
        textView2.setTypeface(null, 1);
        frameLayout.addView(textView2);
        Object item = getItem(position);
        f_2.h(item);
        textView2.setText(((String[]) item)[1].toString());

        TextView textView3 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(toPixels(180), toPixels(30));
        layoutParams3.leftMargin = toPixels(baseWidth - 180 - 5);
        layoutParams3.topMargin = toPixels(0);
        textView3.setLayoutParams(layoutParams3);
        textView3.setGravity(5);
        if (MainActivity.darkMode) {
            textView3.setTextColor(-1);
        } else {
            textView3.setTextColor(Color.parseColor("#FF5722"));
        }
        textView3.setTypeface(null, 1);
        frameLayout.addView(textView3);
        Object item2 = getItem(position);
        f_2.h(item2);
        textView3.setText(((String[]) item2)[0].toString());

        TextView textView4 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(toPixels(90), toPixels(40));
        // A 205 dp left margin with a 90 dp width ends the button 5 dp from the right edge.
        layoutParams4.leftMargin = toPixels(baseWidth - 95);
        layoutParams4.topMargin = toPixels(25);
        textView4.setGravity(17);
        textView4.setLayoutParams(layoutParams4);
        if (MainActivity.darkMode) {
            textView4.setTextColor(-1);
        } else {
            textView4.setTextColor(Color.parseColor("#FF5722"));
        }
        textView4.setTextSize(12.0f);
        textView4.setTypeface(null, 1);
        frameLayout.addView(textView4);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is a rectangle; the corner radius rounds its corners.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(toPixels(10));
        if (MainActivity.darkMode) {
            gradientDrawable.setColor(-16777216);
            gradientDrawable.setStroke(toPixels(1), -1);
        } else {
            gradientDrawable.setColor(-1);
            gradientDrawable.setStroke(toPixels(1), Color.parseColor("#F35F0D"));
        }
        textView4.setBackground(gradientDrawable);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        m_2 dateOfExpiry = new m_2();
        try {
            // The expiry is stored under subscriptionExpiryKey, '_' and the SKU, in yyyy-MM-dd
            // HH:mm:ss form. A missing or malformed value makes parse throw ParseException, which
            // leaves getView through rethrow.
            dateOfExpiry.k = simpleDateFormat.parse(this.preferences.getString(MainActivity.subscriptionExpiryKey + "_" + MainActivity.subsSku, ""));
        } catch (ParseException e) {
            throw rethrow(e);
        }
        m_2 dateNow = new m_2();
        dateNow.k = new Date();
        if (this.preferences.getBoolean(MainActivity.subsSku, false) && ((Date) dateNow.k).getTime() < ((Date) dateOfExpiry.k).getTime()) {
            textView4.setText(getContext().getString(R.string.subscribed));
        } else {
            textView4.setText(getContext().getString(R.string.subscribe));
        }
        // Passes the same two date holders, so the click compares against the time this row was
        // drawn.
        textView4.setOnClickListener(new SubscribeClickListener(this, dateNow, dateOfExpiry, initialValue));
        return frameLayout;
    }

    public static int toPixels(int i) {
        // Converts dp to px by the system display density, truncating: at density 2.75, 70 dp
        // gives 192 px.
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original checked exception is thrown unchanged.
        throw (T) thrown;
    }

    public SubscriptionAdapter(Context context, String[][] strArr, SharedPreferences sharedPreferences) {
        // The -1 layout and field ids go unused by rows, since getView is overridden and builds
        // each row itself.
        super(context, -1, -1, strArr);
        f_2.k("strings", strArr);
        this.preferences = sharedPreferences;
    }
}
