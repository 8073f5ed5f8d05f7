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

import app.board.PremiumClickListener;

/**
 * Builds one fixed-layout row per String[] item, with row[0] as the price and row[1] as the
 * description. The item needs at least two elements or getView throws. convertView is ignored, so
 * every call creates new views.
 */
public final class PurchaseAdapter extends ArrayAdapter<String[]> {
    /**
     * Width in dp that the price and button margins are measured from, so changing it moves both
     * right-side elements together.
     */
    public final int rowWidth = 300;
    public final android.content.SharedPreferences prefs;

    public PurchaseAdapter(Context context, String[][] strings, android.content.SharedPreferences p) {
        // Both resource ids are -1 because getView builds every view in code and never inflates a
        // layout.
        super(context, -1, -1, strings);
        this.prefs = p;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String[] row = getItem(position);
        FrameLayout rowLayout = new FrameLayout(getContext());
        // Every row is 300 x 70 dp. The children below are placed by absolute margins inside this
        // box.
        AbsListView.LayoutParams listParams = new AbsListView.LayoutParams(dpToPx(rowWidth), dpToPx(70));
        rowLayout.setLayoutParams(listParams);
        if (MainActivity.darkMode)  {
            rowLayout.setBackgroundColor(Color.BLACK);
        } else {
            rowLayout.setBackgroundColor(Color.WHITE);
        }

        // description
        TextView descript = new TextView(getContext());
        FrameLayout.LayoutParams descriptParams = new FrameLayout.LayoutParams(dpToPx(200), dpToPx(70));
        descriptParams.leftMargin = dpToPx(5); // Left margin offset
        descriptParams.topMargin = dpToPx(0); // Top margin offset
        descript.setLayoutParams(descriptParams);
        if (MainActivity.darkMode) {
            descript.setTextColor(Color.WHITE);
        } else {
            descript.setTextColor(Color.parseColor("#FF5722"));
        }
        descript.setTypeface(null, Typeface.BOLD);
        descript.setGravity(Gravity.CENTER);
        rowLayout.addView(descript);
        // Set the text for the TextView
        String desText = row[1].toString();
        descript.setText(desText);

        // Create a new TextView for displaying text in the second column
        TextView priceText = new TextView(getContext());
        FrameLayout.LayoutParams priceTextParams = new FrameLayout.LayoutParams(dpToPx(100), dpToPx(30));
        // Starts at 300 - 100 = 200 dp, so the 100 dp price box ends flush with the row's right
        // edge.
        priceTextParams.leftMargin = dpToPx(rowWidth-100); // Left margin offset
        priceTextParams.topMargin = dpToPx(0); // Top margin offset
        priceText.setLayoutParams(priceTextParams);
        priceText.setGravity(Gravity.CENTER);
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

        // Create the buy button
        TextView buyButton = new TextView(getContext());
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(dpToPx(90), dpToPx(40));
        // 300 - 95 = 205 dp start plus 90 dp width ends at 295 dp, leaving 5 dp on the right. The
        // 25 dp top plus 40 dp height ends at 65 dp, inside the 70 dp row.
        buttonParams.leftMargin = dpToPx(rowWidth-95); // Left margin offset
        buttonParams.topMargin = dpToPx(25); // Top margin offset
        buyButton.setGravity(Gravity.CENTER);
        buyButton.setLayoutParams(buttonParams);
        buyButton.setTextSize(12.0f);

        if (MainActivity.darkMode) {
            buyButton.setTextColor(Color.WHITE);
        } else {
            buyButton.setTextColor(Color.parseColor("#FF5722"));
        }
        buyButton.setTypeface(null, Typeface.BOLD);

        // Customize the buy button background with rounded edges and a 1dp stroke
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
        // Set the GradientDrawable as the buy button's background
        buyButton.setBackground(fileButtonShape);

        rowLayout.addView(buyButton);

        String keyStr = MainActivity.proSku;
        // A missing key reads as false, so the button shows the buy label until the flag is stored
        // as true.
        boolean val = prefs.getBoolean(keyStr, false); // assigning pro mode into val for condition


        if (val)
            buyButton.setText(getContext().getString(R.string.purchased));
        else
            buyButton.setText(getContext().getString(R.string.buy));

        // The listener gets this adapter, so a click can reach the adapter that drew the row.
        buyButton.setOnClickListener(new PremiumClickListener(this, 2));
        // Return the row view
        return rowLayout;
    }

    // Function to convert dp to pixels
    public static int dpToPx(int dp) {
        // Uses the system display density, not the context's, and truncates toward zero. For
        // example, 1 dp at density 2.75 gives 2 px, and 10 dp at 1.5 gives 15 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final int DEFAULT_VALUE = 0;

}
