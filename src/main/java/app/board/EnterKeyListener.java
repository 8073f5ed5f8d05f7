package app.board;

import android.view.KeyEvent;
import android.view.View;

import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;

public final class EnterKeyListener implements View.OnKeyListener {
    public final BoardFragment fragment;

    public EnterKeyListener(BoardFragment boardFragment) {
        this.fragment = boardFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        BoardFragment companion = BoardFragment.instance;
        // 66 is the Enter key; the search runs once, on its key-down
        if (i == 66 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            this.fragment.searchFor(BoardHelper.getInput());
        }
        // Only Enter is consumed; other keys keep the view's default handling.
        return i == 66;
    }
}
