/*
 * Builds ListView rows from two-element Object[] items, each row showing a bold string on the left
 * and a right-aligned integer on the right in a 44 dp tall FrameLayout. The constructor turns the
 * pixel width into dp once, and every getView turns dp values back into pixels with the system
 * display density. Text and background colours follow MainActivity.darkMode.
 */
package app.learn;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.board.ActionClickListener;

import com.syrivex.good.luck.word.cheats2.MainActivity;

import o7.f_2;

public final class StringPairAdapter extends ArrayAdapter<Object[]> {
    public static final int $stable = 0;
    public final int rowWidth;

    public StringPairAdapter(Context context, Object[][] strings, int width) {
        // The resource ids are -1 because getView builds every view itself and never uses
        // ArrayAdapter's own inflation.
        super(context, -1, -1, strings);
        f_2.k("strings", strings);
        // Width arrives in pixels and is stored in dp, truncated: 1080 px at density 2.75 gives
        // 392 dp, which dpToPx turns back into 1078 px.
        this.rowWidth = (int) (width / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The product is truncated, not rounded: 44 dp at density 2.75 is 121 px.
     */
    public static int dpToPx(int i) {
        return (int) (i * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The recycled view argument is ignored, so every call builds a new row.
     */
    @Override
    public View getView(int n1, View relativeLayout1, ViewGroup parent) {
        // Row container
        FrameLayout linearLayout1 = new FrameLayout(getContext());
        linearLayout1.setLayoutParams(
                new AbsListView.LayoutParams(dpToPx(rowWidth), dpToPx(44))
        );
        float density = 1.0f * Resources.getSystem().getDisplayMetrics().density;
        // This adds one dp of padding above and below, truncated to whole pixels.
        linearLayout1.setPadding(0, (int) density, 0, (int) density);


        if (MainActivity.darkMode == true) {
            linearLayout1.setBackgroundColor(Color.BLACK);
        } else {
            linearLayout1.setBackgroundColor(Color.WHITE);
        }

        // String Text View
        TextView textView1 = new TextView(getContext());
        // The text column is the row width minus the 5 dp left margin and the 80 dp number column;
        // a 392 dp row leaves 307 dp.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                dpToPx(rowWidth - 5 - 80),
                dpToPx(44)
        );
        layoutParams1.leftMargin = dpToPx(5);
        layoutParams1.topMargin = 0;
        textView1.setLayoutParams(layoutParams1);
        if (MainActivity.darkMode == true) {
            textView1.setTextColor(Color.WHITE);
        } else {
            textView1.setTextColor(Color.BLACK);
        }
        Object[] objects = (Object[]) getItem(n1);
        // Item position 0 must hold a String and position 1 an Integer, or the casts below throw
        // ClassCastException.
        f_2.h(objects != null ? objects[0] : null);
        textView1.setText((String) objects[0]);
        textView1.setTypeface(null, Typeface.BOLD);
        textView1.setTextSize(16);
        // Gravity 19 is CENTER_VERTICAL with LEFT (16 plus 3); the 21 used for the number is
        // CENTER_VERTICAL with RIGHT (16 plus 5).
        textView1.setGravity(19);

        linearLayout1.addView(textView1);
        textView1.setLineSpacing(0, 0);

        // Number Text View
        TextView textView2 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                dpToPx(80), dpToPx(44)
        );
        // The number column starts where the text column ends, 307 dp into a 392 dp row, and runs
        // 80 dp to 387 dp.
        layoutParams2.leftMargin = dpToPx(rowWidth - 5 - 80);
        layoutParams2.topMargin = dpToPx(0);
        textView2.setLayoutParams(layoutParams2);
        if (MainActivity.darkMode == true) {
            textView2.setTextColor(Color.WHITE);
        } else {
            textView2.setTextColor(Color.BLACK);
        }
        Object[] object2 = (Object[]) getItem(n1);
        f_2.h(object2 != null ? object2[1] : null);
        textView2.setText(String.valueOf((Integer) ((Integer) object2[1])));

        textView2.setGravity(21);

        textView2.setTextSize(16);

        // The number view's id holds the row position n1, and every number view gets its own
        // ActionClickListener built with action 7.
        textView2.setId(n1);
        textView2.setOnClickListener(new ActionClickListener(7));
        textView2.setTypeface(null, Typeface.BOLD);
        linearLayout1.addView(textView2);
        return linearLayout1;
    }

}
