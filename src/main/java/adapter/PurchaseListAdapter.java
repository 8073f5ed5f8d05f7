/*
 * Builds each row of the purchase list in code on a fixed 300 dp width. The product name sits on
 * the left, the price top right and a rounded buy button below the price. Each item is a String[]
 * with the price at index 0 and the name at index 1. Colours switch on MainActivity.darkMode. The
 * button text depends on a boolean stored under MainActivity.proSku in the supplied preferences,
 * and taps on the button go to a PremiumClickListener given this adapter.
 */
package adapter;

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

import app.board.PremiumClickListener;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;

import o7.f_2;

public final class PurchaseListAdapter extends ArrayAdapter {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to 300 in the constructor and used for the right-hand offsets below. The row itself is
     * also hard-coded at 300 dp, so the two must change together.
     */
    public final int rowWidth;
    public final SharedPreferences prefs;

    public PurchaseListAdapter(Context context, String[][] strings, SharedPreferences prefs) {
        super(context, -1, -1, strings);
        f_2.k("strings", strings);
        this.rowWidth = 300;
        this.prefs = prefs;
    }

    /**
     * Same conversion as ClueListAdapter.dpToPx, truncating fractional pixels.
     */
    public static int dpToPx(int i) {
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PurchaseListAdapter adapter = this;
        int width = adapter.rowWidth;
        f_2.k("parent", viewGroup);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(dpToPx(300), dpToPx(70)));
        if (MainActivity.darkMode) {
            // -16777216 is 0xFF000000, opaque black, and -1 is 0xFFFFFFFF, opaque white.
            frameLayout.setBackgroundColor(-16777216);
        } else {
            frameLayout.setBackgroundColor(-1);
        }
        TextView nameView = new TextView(getContext());
        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(dpToPx(200), dpToPx(70));
        nameParams.leftMargin = dpToPx(5);
        nameParams.topMargin = 0;
        nameView.setLayoutParams(nameParams);
        if (MainActivity.darkMode) {
            nameView.setTextColor(-1);
        } else {
            nameView.setTextColor(Color.parseColor("#FF5722"));
        }
        nameView.setTypeface((Typeface) null, 1);
        // 17 is Gravity.CENTER, both horizontally and vertically.
        nameView.setGravity(17);
        frameLayout.addView(nameView);
        Object item = getItem(i);
        f_2.h(item);
        nameView.setText(((String[]) item)[1].toString());
        TextView priceView = new TextView(getContext());
        FrameLayout.LayoutParams priceParams = new FrameLayout.LayoutParams(dpToPx(100), dpToPx(30));
        // The price label is 100 dp wide and placed at rowWidth - 100, so with 300 it spans 200 to
        // 300 dp, flush with the right edge.
        priceParams.leftMargin = dpToPx(width - 100);
        priceParams.topMargin = dpToPx(0);
        priceView.setLayoutParams(priceParams);
        priceView.setGravity(17);
        if (MainActivity.darkMode) {
            priceView.setTextColor(-1);
        } else {
            priceView.setTextColor(Color.parseColor("#FF5722"));
        }
        priceView.setTypeface((Typeface) null, 1);
        frameLayout.addView(priceView);
        Object priceItem = getItem(i);
        f_2.h(priceItem);
        priceView.setText(((String[]) priceItem)[0].toString());
        TextView buyButton = new TextView(getContext());
        FrameLayout.LayoutParams buyParams = new FrameLayout.LayoutParams(dpToPx(90), dpToPx(40));
        // The button is 90 dp wide at rowWidth - 95 and 25 dp down, covering 205 to 295 dp across
        // and 25 to 65 dp down within the 70 dp row.
        buyParams.leftMargin = dpToPx(width - 95);
        buyParams.topMargin = dpToPx(25);
        buyButton.setGravity(17);
        buyButton.setLayoutParams(buyParams);
        buyButton.setTextSize(12.0f);
        if (MainActivity.darkMode) {
            buyButton.setTextColor(-1);
        } else {
            buyButton.setTextColor(Color.parseColor("#FF5722"));
        }
        buyButton.setTypeface((Typeface) null, 1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE. With the 10 dp corner radius and 1 dp stroke it
        // draws a rounded outlined button.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius((float) dpToPx(10));
        if (MainActivity.darkMode) {
            gradientDrawable.setColor(-16777216);
            gradientDrawable.setStroke(dpToPx(1), -1);
        } else {
            gradientDrawable.setColor(-1);
            gradientDrawable.setStroke(dpToPx(1), Color.parseColor("#F35F0D"));
        }
        buyButton.setBackground(gradientDrawable);
        frameLayout.addView(buyButton);
        // Every row reads the same proSku key, so once it is true all buttons show the purchased
        // text. The default false shows the buy text when the key has never been written.
        if (adapter.prefs.getBoolean(MainActivity.proSku, false)) {
            buyButton.setText(getContext().getString(R.string.purchased));
        } else {
            buyButton.setText(getContext().getString(R.string.buy));
        }
        buyButton.setOnClickListener(new PremiumClickListener(this, 1));
        return frameLayout;
    }
}
