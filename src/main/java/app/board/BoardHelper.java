/*
 * Static fields hold the board screen's fragment, preferences and two input fields, and the
 * getters return whatever is assigned when they are called. getInput needs txt1 to be set first.
 */
package app.board;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;

/**
 * The board screen's shared state: its fragment, the preferences and the two input fields, and the
 * unpacking of a move's packed cell.
 */
public final class BoardHelper {
    public static BoardFragment boardFragment;
    public static SharedPreferences sharedPref;
    public static EditText txt1;
    public static EditText txt2;

    public static BoardFragment getBoardFragment() {
        return boardFragment;
    }

    public static SharedPreferences getSharedPref() {
        return sharedPref;
    }

    public static EditText getTxt1() {
        return txt1;
    }

    public static EditText getTxt2() {
        return txt2;
    }

    public static String getInput() {
        return txt1.getText().toString();
    }

    /**
     * packed = score * 100000 + (1 when down) * 10000 + column * 100 + row, as the solver writes it;
     * returns [score, "-" across or "|" down, column, row].
     */
    public static Object[] unpackCell(int packed) {
        // Example: 1210705 gives score 12, down digit 1 so "|", column 7 and row 5; column and row
        // must stay below 100 to unpack correctly.
        return new Object[]{packed / 100000, packed / 10000 % 10 == 1 ? "|" : "-", packed / 100 % 100, packed % 100};
    }
}
