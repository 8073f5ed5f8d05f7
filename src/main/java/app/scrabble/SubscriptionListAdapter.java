/*
 * Builds each row of the subscription list from a String[] item: element 1 is the left title,
 * element 0 a right-aligned upper label, and a small renewal note sits along the bottom. A rounded
 * button shows "subscribed" only when the boolean preference keyed by MainActivity.subsSku is
 * true. The stored expiry time must also still be ahead of now. The expiry text is read from the
 * preference subscriptionExpiryKey + "_" + subsSku and parsed as yyyy-MM-dd HH:mm:ss. A missing or
 * unparsable value makes getView throw the ParseException unchecked. The button's listener
 * receives this adapter, the current time and the expiry.
 */
package app.scrabble;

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

import app.board.SubscribeClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class SubscriptionListAdapter extends ArrayAdapter {
    /**
     * Read by ButtonClickListener in its mode 0 branch.
     */
    public static final int NONE = 0;
    /**
     * Fixed at 300 dp; positions the right-hand label and button, while the row itself uses a
     * literal 300.
     */
    public final int rowWidth;
    public final SharedPreferences prefs;

    public SubscriptionListAdapter(Context context, String[][] strings, SharedPreferences sharedPreferences) {
        // The -1 resource ids are never inflated because getView builds every view itself.
        super(context, -1, -1, strings);
        this.rowWidth = 300;
        this.prefs = sharedPreferences;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent_one) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(toDp(300), toDp(70)));
        if (MainActivity.darkMode) {
            frameLayout.setBackgroundColor(-16777216);
        } else {
            frameLayout.setBackgroundColor(-1);
        }
        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(toDp(200), toDp(25));
        layoutParams.leftMargin = toDp(5);
        // Top 45 plus height 25 places the note in the bottom 25 dp of the 70 dp row.
        layoutParams.topMargin = toDp(45);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(17);
        textView.setTextSize(8.0f);
        if (MainActivity.darkMode) {
            textView.setTextColor(-1);
        } else {
            textView.setTextColor(Color.parseColor("#FF5722"));
        }
        textView.setTypeface(null, 1);
        frameLayout.addView(textView);
        String string = getContext().getString(R.string.subscription_renew);
        textView.setText(string);
        TextView textView2 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(toDp(200), toDp(70));
        layoutParams2.leftMargin = toDp(5);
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
        Object item = getItem(i);
        Objects.requireNonNull(item);
        // Element 1 fills the left 200 dp label; a null item fails at requireNonNull.
        textView2.setText(((String[]) item)[1].toString());
        TextView textView3 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(toDp(180), toDp(30));
        int i2 = this.rowWidth;
        // (300 - 180) - 5 gives 115 dp, so the 180 dp label ends 5 dp from the right edge; gravity
        // 5 (Gravity.RIGHT) pushes the text against that end.
        layoutParams3.leftMargin = toDp((i2 - 180) - 5);
        layoutParams3.topMargin = toDp(0);
        textView3.setLayoutParams(layoutParams3);
        textView3.setGravity(5);
        if (MainActivity.darkMode) {
            textView3.setTextColor(-1);
        } else {
            textView3.setTextColor(Color.parseColor("#FF5722"));
        }
        textView3.setTypeface(null, 1);
        frameLayout.addView(textView3);
        Object item2 = getItem(i);
        Objects.requireNonNull(item2);
        textView3.setText(((String[]) item2)[0].toString());
        TextView textView4 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(toDp(90), toDp(40));
        // Same 205 dp offset as the purchase button, so both lists line up their buttons.
        layoutParams4.leftMargin = toDp(i2 - 95);
        layoutParams4.topMargin = toDp(25);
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
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(toDp(10));
        if (MainActivity.darkMode) {
            gradientDrawable.setColor(-16777216);
            gradientDrawable.setStroke(toDp(1), -1);
        } else {
            gradientDrawable.setColor(-1);
            gradientDrawable.setStroke(toDp(1), Color.parseColor("#F35F0D"));
        }
        textView4.setBackground(gradientDrawable);
        // SimpleDateFormat parses in the device's default time zone, so the stored text must be
        // written in that zone and exactly this pattern.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        x7.m_2 expiryHolder = new x7.m_2();
        String subsSku = MainActivity.subsSku;
        String expiryKey = MainActivity.subscriptionExpiryKey + "_" + subsSku;
        try {
            // Parsing happens on every getView call, so a bad stored value breaks every row, not
            // just one.
            expiryHolder.k = format.parse(this.prefs.getString(expiryKey, ""));
        } catch (ParseException e) {
            throw rethrow(e);
        }
        x7.m_2 nowHolder = new x7.m_2();
        nowHolder.k = new Date();
        // Subscribed only while the stored expiry date is still ahead
        if (this.prefs.getBoolean(subsSku, false) && ((Date) nowHolder.k).getTime() < ((Date) expiryHolder.k).getTime()) {
            textView4.setText(getContext().getString(R.string.subscribed));
        } else {
            textView4.setText(getContext().getString(R.string.subscribe));
        }
        // The listener gets the two objects built above, so it sees the same times this row used
        // to pick its label.
        textView4.setOnClickListener(new SubscribeClickListener(this, nowHolder, expiryHolder, 3));
        return frameLayout;
    }

    public static int toDp(int i) {
        // Truncates the density-scaled value; at density 1.5, 5 dp becomes 7 px.
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the checked exception escapes undeclared; the
        // RuntimeException return type lets callers write throw rethrow(e), though nothing is ever
        // returned.
        throw (T) thrown;
    }
}
