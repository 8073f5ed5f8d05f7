package app.board;

import helpers.CheatTables;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import o6.KeyValueBuilder;
import o7.Intrinsics;
import o7.Unit;
import w7.Function1;
import x7.Lambda;
import java.util.ArrayList;

/**
 * Adds custom keys describing the current input, game, dictionary and board to the builder it is
 * invoked with. Values are read when invoke runs, not when this object is built.
 */
public final class CrashKeysLambda extends Lambda implements Function1<KeyValueBuilder, Unit> {
    public final BoardFragment fragment;

    public CrashKeysLambda(BoardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // w7.Function1
    public final Unit invoke(KeyValueBuilder customKeysBuilder) {
        BoardFragment boardFragment = BoardFragment.instance;
        customKeysBuilder.key("txt1", BoardHelper.getTxt1().getText().toString());
        customKeysBuilder.key("game", CheatTables.gameName);
        // Falls back to "Sowpods" when no dictionary is saved, then joins it with the dictionary
        // version using "|".
        String dictionary = BoardHelper.getSharedPref().getString(MainActivity.gameDictionaryKey, "Sowpods");
        Intrinsics.checkNotNull(dictionary);
        customKeysBuilder.key("dictionary", dictionary + "|" + CheatTables.dictionaryVersion);
        Iterable<String[]> boardValues = (Iterable<String[]>) this.fragment.boardValues;
        ArrayList<String> arrayList = new ArrayList<>(d8.h_2.z0(boardValues));
        // One entry per board row, in the order boardValues iterates.
        for (String[] vals : boardValues) {
            arrayList.add(d8.h_2.D0(vals, "|"));
        }
        String board = p7.j_2.M0(arrayList, "=", null, null, null, 62);
        customKeysBuilder.key("board", board);
        return Unit.INSTANCE;
    }
}
