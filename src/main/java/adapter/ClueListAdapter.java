/*
 * Builds each row of the checker's result list in code, with a word on the left and its score on
 * the right. Both labels are green or red according to the row's validity flag. Each row is an
 * Object[] whose index 0 is the word String, index 1 a Boolean and index 2 the score String. Sizes
 * are given in dp and converted with dpToPx using the system display density. The word font is
 * loaded from the app's assets under a name taken from preferences, through the static main
 * activity reference on CheckerFragment.
 */
package adapter;

import android.graphics.Color;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.board.ActionClickListener;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment;

import app.util.FontPathBuilder;

import o7.f_2;

import provider.SwitchedProvider;

public final class ClueListAdapter extends ArrayAdapter {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Row width in dp, which the callers derive from the list view's width. It sizes the row and
     * the word label and positions the score label.
     */
    public final int columnWidth;

    public ClueListAdapter(Context context, Object[][] strings, int columnWidth) {
        super(context, -1, -1, strings);
        f_2.k("strings", strings);
        this.columnWidth = columnWidth;
    }

    /**
     * Truncates toward zero: at density 2.625, 44 dp gives 115.5 and returns 115.
     */
    public static int dpToPx(int i) {
        return (int) (((float) i) * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Object flag;
        Object score;
        f_2.k("parent", viewGroup);
        // Each call builds a fresh FrameLayout, columnWidth by 44 dp, with 1 dp padding top and
        // bottom; it is black in dark mode and white otherwise.
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new AbsListView.LayoutParams(dpToPx(this.columnWidth), dpToPx(44)));
        float f = (float) 1;
        int topPadding = (int) (f * Resources.getSystem().getDisplayMetrics().density);
        frameLayout.setPadding(0, topPadding, 0, (int) (f * Resources.getSystem().getDisplayMetrics().density));
        if (MainActivity.darkMode) {
            frameLayout.setBackgroundColor(Color.BLACK);
        } else {
            frameLayout.setBackgroundColor(Color.WHITE);
        }
        Object[] item = (Object[]) getItem(i);
        if (item != null) {
            flag = item[1];
        } else {
            flag = null;
        }
        f_2.h(flag);
        // The cast requires index 1 to hold a Boolean, and the green or red choice below depends
        // only on it.
        boolean valid = ((Boolean) flag).booleanValue();
        TextView wordView = new TextView(getContext());
        FrameLayout.LayoutParams wordParams = new FrameLayout.LayoutParams(dpToPx(this.columnWidth), dpToPx(44));
        wordParams.leftMargin = dpToPx(5);
        wordParams.topMargin = 0;
        wordView.setLayoutParams(wordParams);
        // dark_green is read through CheckerFragment.mainActivity, so that reference must be set
        // before rows are drawn; if it is null, the branch throws.
        if (valid) {
            SwitchedProvider provider = CheckerFragment.COMPANION;
            Context context = CheckerFragment.mainActivity;
            if (context != null) {
                wordView.setTextColor(context.getColor(R.color.dark_green));
            } else {
                f_2.P("activity1");
                throw null;
            }
        } else {
            wordView.setTextColor(Color.RED);
        }
        Object[] wordItem = (Object[]) getItem(i);
        Object word = wordItem;
        if (wordItem != null) {
            word = wordItem[0];
        }
        f_2.h(word);
        String wordText = (String) word;
        wordView.setText(wordText);
        SwitchedProvider fontProvider = CheckerFragment.COMPANION;
        Context fontContext = CheckerFragment.mainActivity;
        if (fontContext != null) {
            wordView.setTypeface(Typeface.createFromAsset(fontContext.getAssets(), FontPathBuilder.buildPath(fontProvider.getPreferences(), MainActivity.gameFontNameKey, "", new StringBuilder("Fonts/"), ".ttf")));
            // Text size grows in steps with row width. At density 2 a 300 dp column gives 600 /
            // 600 = 1, (1 - 1) / 2 + 1 = 1, and dpToPx(1) * 20 = 40 px. A 900 dp column gives 3, then
            // 2, then 80 px.
            wordView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (dpToPx(((frameLayout.getLayoutParams().width / dpToPx(300) - 1) / 2) + 1) * 20));
            // 19 is Gravity.LEFT | CENTER_VERTICAL, so the word sits at the left edge and is
            // centred vertically.
            wordView.setGravity(19);
            frameLayout.addView(wordView);
            wordView.setLineSpacing(0.0f, 0.0f);
            TextView scoreView = new TextView(getContext());
            FrameLayout.LayoutParams scoreParams = new FrameLayout.LayoutParams(dpToPx(80), dpToPx(44));
            // The score label is 80 dp wide and offset by columnWidth - 85 dp, which leaves a 5 dp
            // gap on the right. With 300 dp it spans 215 to 295 dp.
            scoreParams.leftMargin = dpToPx(this.columnWidth - 85);
            scoreParams.topMargin = dpToPx(0);
            scoreView.setLayoutParams(scoreParams);
            if (valid) {
                Context colorContext = CheckerFragment.mainActivity;
                if (colorContext != null) {
                    scoreView.setTextColor(colorContext.getColor(R.color.dark_green));
                } else {
                    f_2.P("activity1");
                    throw null;
                }
            } else {
                scoreView.setTextColor(Color.RED);
            }
            // 21 is Gravity.RIGHT | CENTER_VERTICAL, which right-aligns the score.
            scoreView.setGravity(21);
            scoreView.setTextSize(16.0f);
            // The view id carries the row position, so the position can be read back from the
            // clicked view.
            scoreView.setId(i);
            scoreView.setOnClickListener(new ActionClickListener(5));
            // Style 1 is Typeface.BOLD, applied to the default typeface.
            scoreView.setTypeface((Typeface) null, 1);
            frameLayout.addView(scoreView);
            Object[] scoreItem = (Object[]) getItem(i);
            if (scoreItem != null) {
                score = scoreItem[2];
            } else {
                score = null;
            }
            f_2.h(score);
            scoreView.setText((String) score);
            return frameLayout;
        }
        f_2.P("activity1");
        throw null;
    }
}
