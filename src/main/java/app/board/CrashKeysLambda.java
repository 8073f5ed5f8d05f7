/*
 * Fills a b_2 object, through its a method, with four named string values: the txt1 text, the game
 * name, the dictionary with its version, and the board grid.
 */
package app.board;

import helpers.CheatTables;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import o6.b_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

public final class CrashKeysLambda extends Lambda<Unit> implements Function1<b_2, Unit> {
    public final BoardFragment fragment;

    public CrashKeysLambda(BoardFragment fragment) {
        // Kotlin Lambda arity 1, matching the single b_2 parameter.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(b_2 customKeysBuilder) {
        BoardFragment boardFragment = BoardFragment.instance;
        customKeysBuilder.a("txt1", BoardHelper.getTxt1().getText().toString());
        customKeysBuilder.a("game", CheatTables.gameName);
        // Falls back to "Sowpods" when no dictionary preference is stored. The value is then sent
        // as name|version.
        String dictionary = BoardHelper.getSharedPref().getString(MainActivity.gameDictionaryKey, "Sowpods");
        Intrinsics.checkNotNull(dictionary);
        customKeysBuilder.a("dictionary", dictionary + "|" + CheatTables.dictionaryVersion);
        Iterable<String[]> boardValues = (Iterable<String[]>) this.fragment.boardValues;
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boardValues, 10));
        for (String[] vals : boardValues) {
            // Cells in a row are joined with "|" and rows with "=", so rows {A,B} and {C,D} give
            // "A|B=C|D". The limit -1 turns off truncation.
            arrayList.add(ArraysKt.joinToString(vals, "|", "", "", -1, "...", null));
        }
        String board = CollectionsKt.joinToString(arrayList, "=", "", "", -1, "...", null);
        customKeysBuilder.a("board", board);
        return Unit.INSTANCE;
    }
}
