/*
 * Builds each row of the purchase list from a String[] item: element 1 is the large left label,
 * element 0 the upper-right label, and below it a rounded button. The button shows "purchased" or
 * "buy" from a boolean preference keyed by ScrabbleFragment.packageName. Every colour switches on
 * MainActivity.darkMode. Each getView call builds a fresh FrameLayout tree rather than reusing
 * convertView. The button label is only re-read when the adapter is rebuilt, which
 * ScrabbleBroadcastReceiver does on the purchase-change broadcast.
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
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;

import java.util.Objects;

import app.board.PremiumClickListener;

public final class PurchaseListAdapter extends ArrayAdapter {
    public static final int NONE = 0;
    /**
     * Set to 300 dp by the constructor and used only to place the two right-hand views; the row
     * itself is sized with a literal 300, so changing this moves those views without resizing the
     * row.
     */
    public final int rowWidth;
    /**
     * Source of the purchased flag read in getView, passed in by the caller rather than taken from
     * the context.
     */
    public final SharedPreferences prefs;

    public PurchaseListAdapter(Context context, String[][] strings, SharedPreferences sharedPreferences) {
        // The -1 resource ids are never inflated because getView is overridden and builds every
        // view itself; each item must be a String[] with at least two elements.
        super(context, -1, -1, strings);
        this.rowWidth = 300;
        this.prefs = sharedPreferences;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent_one) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        // Every row is 300 x 70 dp regardless of the parent's width.
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(toDp(300), toDp(70)));
        if (MainActivity.darkMode) {
            // -16777216 is opaque black (Color.BLACK) and -1 is opaque white, matching the dark
            // and light themes.
            frameLayout.setBackgroundColor(-16777216);
        } else {
            frameLayout.setBackgroundColor(-1);
        }
        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(toDp(200), toDp(70));
        layoutParams.leftMargin = toDp(5);
        layoutParams.topMargin = 0;
        textView.setLayoutParams(layoutParams);
        if (MainActivity.darkMode) {
            textView.setTextColor(-1);
        } else {
            textView.setTextColor(Color.parseColor("#FF5722"));
        }
        // Style 1 is Typeface.BOLD and gravity 17 is Gravity.CENTER.
        textView.setTypeface(null, 1);
        textView.setGravity(17);
        frameLayout.addView(textView);
        Object item = getItem(i);
        Objects.requireNonNull(item);
        // A null item fails here with NullPointerException from requireNonNull before any text is
        // set.
        textView.setText(((String[]) item)[1].toString());
        TextView textView2 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(toDp(100), toDp(30));
        int i2 = this.rowWidth;
        // With rowWidth 300 the margin is 200 dp, so this 100 dp label ends flush with the right
        // edge of the row.
        layoutParams2.leftMargin = toDp(i2 - 100);
        layoutParams2.topMargin = toDp(0);
        textView2.setLayoutParams(layoutParams2);
        textView2.setGravity(17);
        if (MainActivity.darkMode) {
            textView2.setTextColor(-1);
        } else {
            textView2.setTextColor(Color.parseColor("#FF5722"));
        }
        textView2.setTypeface(null, 1);
        frameLayout.addView(textView2);
        Object item2 = getItem(i);
        Objects.requireNonNull(item2);
        textView2.setText(((String[]) item2)[0].toString());
        TextView textView3 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(toDp(90), toDp(40));
        // 300 - 95 gives 205 dp, so the 90 dp button ends at 295 dp, 5 dp from the edge; top 25
        // plus height 40 ends at 65 dp, inside the 70 dp row.
        layoutParams3.leftMargin = toDp(i2 - 95);
        layoutParams3.topMargin = toDp(25);
        textView3.setGravity(17);
        textView3.setLayoutParams(layoutParams3);
        textView3.setTextSize(12.0f);
        if (MainActivity.darkMode) {
            textView3.setTextColor(-1);
        } else {
            textView3.setTextColor(Color.parseColor("#FF5722"));
        }
        textView3.setTypeface(null, 1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; the corner radius makes it a rounded box.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(toDp(10));
        if (MainActivity.darkMode) {
            gradientDrawable.setColor(-16777216);
            gradientDrawable.setStroke(toDp(1), -1);
        } else {
            gradientDrawable.setColor(-1);
            gradientDrawable.setStroke(toDp(1), Color.parseColor("#F35F0D"));
        }
        textView3.setBackground(gradientDrawable);
        frameLayout.addView(textView3);
        String packageName = ScrabbleFragment.packageName;
        // A missing key reads as false, so the button shows "buy" until the flag is stored as
        // true.
        if (this.prefs.getBoolean(packageName, false)) {
            textView3.setText(getContext().getString(R.string.purchased));
        } else {
            textView3.setText(getContext().getString(R.string.buy));
        }
        // Every row's button gets the same listener type with this adapter and mode 3; the row
        // position is not passed.
        textView3.setOnClickListener(new PremiumClickListener(this, 3));
        return frameLayout;
    }

    public static int toDp(int i) {
        // Scales by the system display density and truncates toward zero; at density 2.75, 70
        // becomes 192.5 and so 192 px.
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }
}
