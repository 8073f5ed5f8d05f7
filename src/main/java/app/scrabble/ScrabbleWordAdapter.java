/*
 * Renders one word-finder result per row from an Object[] item: element 0 is the word, element 1 a
 * string passed to the highlighter, and element 2 an Integer score. The word label uses the game
 * font named in the preferences. It is highlighted from the selected tile and the second input's
 * current text. Two 50 dp columns at the right show the word length and the score. Words at least
 * CheatTables.bingoLength long show the score plus CheatTables.bingo, then the plain score. Row
 * width comes from the constructor in dp, so the caller sets how wide every row is.
 */
package app.scrabble;

import android.graphics.Color;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;

import java.util.Map;
import java.util.Objects;

import provider.SwitchedProvider;

import helpers.CheatTables;
import helpers.ScrabbleTextUtils;

public final class ScrabbleWordAdapter extends ArrayAdapter {
    /**
     * Row width in dp; it sizes the row and the word label and positions the length and score
     * columns at rowWidth - 100 and rowWidth - 50.
     */
    public final int rowWidth;

    public ScrabbleWordAdapter(Context context, Object[][] objArr, int i) {
        // A null context fails fast here; the -1 resource ids are unused because getView builds
        // its own views.
        super(Objects.requireNonNull(context), -1, -1, objArr);
        this.rowWidth = i;
    }

    public static int toDp(int value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String string2;
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(toDp(this.rowWidth), toDp(44)));
        // Adds 1 dp of padding above and below, computed inline with the same density scaling as
        // toDp.
        frameLayout.setPadding(0, (int) (1 * Resources.getSystem().getDisplayMetrics().density), 0, (int) (1 * Resources.getSystem().getDisplayMetrics().density));
        if (MainActivity.darkMode) {
            frameLayout.setBackgroundColor(Color.BLACK);
        } else {
            frameLayout.setBackgroundColor(Color.WHITE);
        }
        TextView textView = new TextView(getContext());
        // The word label spans the whole row; the two columns are added after it and so draw over
        // its right end.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(toDp(this.rowWidth), toDp(44));
        layoutParams.leftMargin = toDp(5);
        layoutParams.topMargin = 0;
        textView.setLayoutParams(layoutParams);
        if (MainActivity.darkMode) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(Color.BLACK);
        }
        SwitchedProvider switchedProvider = ScrabbleFragment.views;
        Context context = ScrabbleFragment.activity;
        AssetManager assets = context.getAssets();
        // The font is loaded from assets on every getView call, using ScrabbleFragment.activity's
        // assets rather than this adapter's context, so that static must be set before the list
        // draws.
        textView.setTypeface(Typeface.createFromAsset(assets, "Fonts/" + switchedProvider.getPreferences().getString(MainActivity.gameFontNameKey, "") + ".ttf"));
        Map lookupTable = CheatTables.lookupTable;
        Object[] objArr = (Object[]) getItem(position);
        String word = (String) Objects.requireNonNull(objArr != null ? objArr[0] : null);
        String str2 = ScrabbleFragment.selectedTile;
        String obj = switchedProvider.getInputText2().getText().toString();
        Object[] objArr2 = (Object[]) getItem(position);
        // The highlighter gets the word, the currently selected tile, the live text of the second
        // input and element 1 of the item, so rows reflect the input at draw time.
        textView.setText(ScrabbleTextUtils.buildHighlightedText(word, str2, obj, (String) Objects.requireNonNull(objArr2 != null ? objArr2[1] : null)));
        // Integer division makes the size step only at whole multiples of 300 dp. For example,
        // rowWidth 300 at density 2 gives 600/600 = 1, then (1-1)/2+1 = 1, and toDp(1) = 2, so the
        // size is 40 px.
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, toDp((((frameLayout.getLayoutParams().width / toDp(300)) - 1) / 2) + 1) * 20);
        textView.setGravity(19);
        frameLayout.addView(textView);
        textView.setLineSpacing(0.0f, 0.0f);
        TextView textView2 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(toDp(50), toDp(44));
        // With rowWidth 300 this column starts at 200 dp and ends at 250 dp, just before the score
        // column.
        layoutParams2.leftMargin = toDp(this.rowWidth - 100);
        layoutParams2.topMargin = toDp(0);
        textView2.setLayoutParams(layoutParams2);
        if (MainActivity.darkMode) {
            textView2.setTextColor(Color.WHITE);
        } else {
            textView2.setTextColor(Color.BLACK);
        }
        textView2.setGravity(17);
        textView2.setTextSize(16.0f);
        textView2.setTypeface(null, 1);
        Object[] objArr3 = (Object[]) getItem(position);
        // String.length counts UTF-16 chars, so a letter written with a combining mark counts as
        // two.
        textView2.setText(String.valueOf(((String) Objects.requireNonNull(objArr3 != null ? objArr3[0] : null)).length()));
        frameLayout.addView(textView2);
        TextView textView3 = new TextView(getContext());
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(toDp(50), toDp(44));
        layoutParams3.leftMargin = toDp(this.rowWidth - 50);
        layoutParams3.topMargin = toDp(0);
        textView3.setLayoutParams(layoutParams3);
        if (MainActivity.darkMode) {
            textView3.setTextColor(Color.WHITE);
        } else {
            textView3.setTextColor(Color.BLACK);
        }
        textView3.setGravity(17);
        textView3.setTextSize(16.0f);
        textView3.setTypeface(null, 1);
        Object[] objArr4 = (Object[]) getItem(position);
        // Long enough words show the score with the bonus, followed by the plain score
        if (((String) Objects.requireNonNull(objArr4 != null ? objArr4[0] : null)).length() >= CheatTables.bingoLength) {
            Object[] objArr5 = (Object[]) getItem(position);
            // For example, a stored score of 70 with a bingo bonus of 50 displays "120 70".
            StringBuilder builder = new StringBuilder().append(((Integer) Objects.requireNonNull(objArr5 != null ? objArr5[2] : null)).intValue() + CheatTables.bingo).append(' ');
            Object[] objArr6 = (Object[]) getItem(position);
            string2 = builder.append(((Integer) Objects.requireNonNull(objArr6 != null ? objArr6[2] : null)).intValue()).toString();
        } else {
            Object[] objArr7 = (Object[]) getItem(position);
            // Shorter words show only the stored score.
            string2 = String.valueOf(((Integer) Objects.requireNonNull(objArr7 != null ? objArr7[2] : null)).intValue());
        }
        textView3.setText(string2);
        frameLayout.addView(textView3);
        return frameLayout;
    }
}
