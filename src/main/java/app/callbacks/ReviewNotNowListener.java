/*
 * Handles the review prompt's not-now button by pushing the next prompt further along the days
 * array. kind only chooses which preferences are written: 0 MainActivity's, 1 BoardHelper's, any
 * other value those of ScrabbleFragment.views. Each branch either advances the stored step by one
 * and schedules the next date with the next interval, or, at the last step, keeps the step and
 * reuses the interval at the stored index.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.board.BoardHelper;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;

import java.util.Date;

import kotlin.jvm.internal.Ref;

public final class ReviewNotNowListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Holds the current step in the days array; this class only reads it.
     */
    public final Ref.IntRef value;

    public ReviewNotNowListener(Ref.IntRef value, int kind) {
        this.kind = kind;
        this.value = value;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                o7.f_2.k("$value", this.value);
                // Advances while a later interval exists. Example: with element 2 and days[3]
                // equal to 5, step 3 is stored and the date becomes now plus 432,000,000 ms.
                if (this.value.element < MainActivity.reviewRequestFibonacciDays.length - 1) {
                    SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
                    editor.putInt(MainActivity.reviewRequestFibonacciIndexKey, value.element + 1);
                    // The cast applies to the day count before the multiplications, so the product
                    // is computed in long; in int it would overflow past about 24 days.
                    long number = new Date().getTime() + (long) MainActivity.reviewRequestFibonacciDays[value.element+1]*60*60*24*1000;
                    editor.putLong(MainActivity.reviewRequestDateKey, number);
                    // commit writes synchronously, so the new step and date are stored before
                    // onClick returns.
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
                    // At the last step the index is left alone, and the interval comes from the
                    // index stored in preferences, which defaults to 0 when none is stored.
                    final long  date = new Date().getTime() + MainActivity.reviewRequestFibonacciDays[MainActivity.Companion.getPrefs().getInt(MainActivity.reviewRequestFibonacciIndexKey, 0)] * 60L*60*24*1000;
                    editor.putLong(MainActivity.reviewRequestDateKey, date);
                    editor.commit();
                }
                break;
            case 1:
                BoardFragment fragment = BoardFragment.instance;
                o7.f_2.k("$value", this.value);
                if (this.value.element < MainActivity.reviewRequestFibonacciDays.length - 1) {
                    // Same schedule as kind 0, but stored in the board screen's preferences.
                    SharedPreferences.Editor editor = BoardHelper.getSharedPref().edit();
                    editor.putInt(MainActivity.reviewRequestFibonacciIndexKey, value.element + 1);
                    long number = new Date().getTime() + (long) MainActivity.reviewRequestFibonacciDays[value.element+1]*60*60*24*1000;
                    editor.putLong(MainActivity.reviewRequestDateKey, number);
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = BoardHelper.getSharedPref().edit();
                    final long  date = new Date().getTime() + MainActivity.reviewRequestFibonacciDays[BoardHelper.getSharedPref().getInt(MainActivity.reviewRequestFibonacciIndexKey, 0)] * 60L*60*24*1000;
                    editor.putLong(MainActivity.reviewRequestDateKey, date);
                    editor.commit();
                }
                break;
            default:
                provider.SwitchedProvider bci = ScrabbleFragment.views;
                o7.f_2.k("$value", this.value);
                if (this.value.element < MainActivity.reviewRequestFibonacciDays.length - 1) {
                    provider.SwitchedProvider sharedPref = ScrabbleFragment.views;
                    // Same schedule again, written to the preferences of ScrabbleFragment.views.
                    SharedPreferences.Editor editor = sharedPref.getPreferences().edit();
                    editor.putInt(MainActivity.reviewRequestFibonacciIndexKey, value.element + 1);
                    long number = new Date().getTime() + (long) MainActivity.reviewRequestFibonacciDays[value.element+1]*60*60*24*1000;
                    editor.putLong(MainActivity.reviewRequestDateKey, number);
                    editor.commit();
                } else {
                    provider.SwitchedProvider sharedPref = ScrabbleFragment.views;
                    SharedPreferences.Editor editor = sharedPref.getPreferences().edit();
                    final long  date = new Date().getTime() + MainActivity.reviewRequestFibonacciDays[sharedPref.getPreferences().getInt(MainActivity.reviewRequestFibonacciIndexKey, 0)] * 60L*60*24*1000;
                    editor.putLong(MainActivity.reviewRequestDateKey, date);
                    editor.commit();
                }
                break;
        }
    }
}
