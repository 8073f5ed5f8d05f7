/*
 * Builds each row of a list of string pairs entirely in code. Each row is a FrameLayout holding
 * item[1] on the left, item[0] at the top right, and a rounded button below it. The button reads
 * purchased or buy depending on the boolean preference stored under MainActivity.proSku. Colours
 * follow MainActivity.darkMode, which is read again for every row, and all sizes are dp values
 * converted by dpToPx.
 */
package app.board;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListAdapter extends ArrayAdapter<String[]> {
    public static final int STABLE;
    /**
     * Row width in dp. The right-hand views are positioned from it, so changing it moves them too.
     */
    public final int rowWidth;
    public final SharedPreferences prefs;

    static {
        STABLE = 0;
    }

    public PurchaseListAdapter(Context context, String[][] strings, SharedPreferences prefs) {
        // The -1 resource ids are never inflated, because getView builds every view itself.
        super(context, -1, -1, strings);
        this.rowWidth = 300;
        this.prefs = prefs;
    }

    public static int dpToPx(int value) {
        // Uses the system display density and truncates: at density 2.75, dpToPx(70) is 192.5,
        // stored as 192.
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout rootView = new FrameLayout(getContext());
        // Each call builds a new FrameLayout sized rowWidth by 70 dp.
        rootView.setLayoutParams(new AbsListView.LayoutParams(dpToPx(this.rowWidth), dpToPx(70)));
        if (MainActivity.darkMode) {
            rootView.setBackgroundColor(-16777216);
        } else {
            rootView.setBackgroundColor(-1);
        }

        TextView wordView = new TextView(getContext());
        FrameLayout.LayoutParams wordParams = new FrameLayout.LayoutParams(dpToPx(200), dpToPx(70));
        wordParams.leftMargin = dpToPx(5);
        wordParams.topMargin = 0;
        wordView.setLayoutParams(wordParams);
        if (MainActivity.darkMode) {
            wordView.setTextColor(-1);
        } else {
            wordView.setTextColor(Color.parseColor("#FF5722"));
        }
        wordView.setTypeface((Typeface) null, 1);
        // Gravity 17 is Gravity.CENTER, and style 1 above is Typeface.BOLD.
        wordView.setGravity(17);
        rootView.addView(wordView);
        String[] item = getItem(position);
        Intrinsics.checkNotNull(item);
        // Throws if the item is null (checkNotNull) or has fewer than two elements.
        wordView.setText(item[1].toString());

        TextView scoreView = new TextView(getContext());
        FrameLayout.LayoutParams scoreParams = new FrameLayout.LayoutParams(dpToPx(100), dpToPx(30));
        int i2 = this.rowWidth;
        // With rowWidth 300 this view starts at 200 dp, so it overlaps the first view, which spans
        // 5 to 205 dp, by 5 dp.
        scoreParams.leftMargin = dpToPx(i2 - 100);
        scoreParams.topMargin = dpToPx(0);
        scoreView.setLayoutParams(scoreParams);
        scoreView.setGravity(17);
        if (MainActivity.darkMode) {
            scoreView.setTextColor(-1);
        } else {
            scoreView.setTextColor(Color.parseColor("#FF5722"));
        }
        scoreView.setTypeface((Typeface) null, 1);
        rootView.addView(scoreView);
        String[] item2 = getItem(position);
        Intrinsics.checkNotNull(item2);
        scoreView.setText(item2[0].toString());

        TextView actionView = new TextView(getContext());
        FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(dpToPx(90), dpToPx(40));
        // Placed at 205 dp across and 25 dp down, this 90 by 40 dp button overlaps the 30 dp high
        // view above it by 5 dp. It ends 5 dp short of the row's right edge and 5 dp above its
        // bottom.
        actionParams.leftMargin = dpToPx(i2 - 95);
        actionParams.topMargin = dpToPx(25);
        actionView.setGravity(17);
        actionView.setLayoutParams(actionParams);
        actionView.setTextSize(12.0f);
        if (MainActivity.darkMode) {
            actionView.setTextColor(-1);
        } else {
            actionView.setTextColor(Color.parseColor("#FF5722"));
        }
        actionView.setTypeface((Typeface) null, 1);

        GradientDrawable buttonDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE. With the corner radius, it draws a rounded box
        // with a 1 dp outline.
        buttonDrawable.setShape(0);
        buttonDrawable.setCornerRadius(dpToPx(10));
        if (MainActivity.darkMode) {
            buttonDrawable.setColor(-16777216);
            buttonDrawable.setStroke(dpToPx(1), -1);
        } else {
            buttonDrawable.setColor(-1);
            buttonDrawable.setStroke(dpToPx(1), Color.parseColor("#F35F0D"));
        }
        actionView.setBackground(buttonDrawable);
        rootView.addView(actionView);

        String proSku = MainActivity.proSku;
        // Only the label depends on the purchase flag. The click listener is attached either way.
        boolean proPurchased = this.prefs.getBoolean(proSku, false);
        if (proPurchased) {
            actionView.setText(getContext().getString(R.string.purchased));
        } else {
            actionView.setText(getContext().getString(R.string.buy));
        }
        actionView.setOnClickListener(new PremiumClickListener(this, 0));
        return rootView;
    }
}
