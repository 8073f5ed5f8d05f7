/*
 * Routes taps from board-screen views to BoardFragment actions, with one listener class serving
 * many buttons: the int given at construction picks the branch in onClick. Several ids share an
 * action. Ids 1–4 clear the selection, 5–8 fill it, and 27, 28 and every unlisted id unselect rack
 * tiles. Ids 19, 20 and 22–26 pick modes 0 to 6. Each branch returns as soon as its one action is
 * done.
 */
package app.board;

import android.view.View;

import com.google.android.gms.internal.ads.es0;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import app.callbacks.DialogClickListener;

public final class BoardClickListener implements View.OnClickListener {
    /**
     * Fixed branch selector for onClick. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int classId;
    /**
     * Target of the branches. Because it is stored rather than looked up at click time, a listener
     * keeps acting on the fragment it was built with.
     */
    public final BoardFragment fragment;

    public BoardClickListener(BoardFragment boardFragment, int i) {
        this.classId = i;
        this.fragment = boardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        BoardFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                BoardFragment companion = BoardFragment.instance;
                fragment.toggleDirection();
                return;
            }
            case 1: {
                BoardFragment companion = BoardFragment.instance;
                fragment.clearSelection();
                return;
            }
            case 2: {
                BoardFragment companion = BoardFragment.instance;
                fragment.clearSelection();
                return;
            }
            case 3: {
                BoardFragment companion = BoardFragment.instance;
                fragment.clearSelection();
                return;
            }
            case 4: {
                BoardFragment companion = BoardFragment.instance;
                fragment.clearSelection();
                return;
            }
            case 5: {
                BoardFragment companion = BoardFragment.instance;
                fragment.fillSelection();
                return;
            }
            case 6: {
                BoardFragment companion = BoardFragment.instance;
                fragment.fillSelection();
                return;
            }
            case 7: {
                BoardFragment companion = BoardFragment.instance;
                fragment.fillSelection();
                return;
            }
            case 8: {
                BoardFragment companion = BoardFragment.instance;
                fragment.fillSelection();
                return;
            }
            case 9: {
                BoardFragment companion = BoardFragment.instance;
                // Ids 9 and 11 both shuffle the tiles. Id 10 is the only one that opens settings.
                fragment.shuffleTiles();
                return;
            }
            case 10: {
                BoardFragment companion = BoardFragment.instance;
                fragment.openSettings();
                return;
            }
            case 11: {
                BoardFragment companion = BoardFragment.instance;
                fragment.shuffleTiles();
                return;
            }
            case 12: {
                BoardFragment companion = BoardFragment.instance;
                // Ids 12 and 15 page back, 13 and 16 page forward, and 14 and 17 toggle shuffle.
                // Each pair is kept as two separate cases, so changing one case leaves its twin
                // unchanged.
                fragment.showPreviousPage();
                return;
            }
            case 13: {
                BoardFragment companion = BoardFragment.instance;
                fragment.showNextPage();
                return;
            }
            case 14: {
                BoardFragment companion = BoardFragment.instance;
                fragment.toggleShuffle();
                return;
            }
            case 15: {
                BoardFragment companion = BoardFragment.instance;
                fragment.showPreviousPage();
                return;
            }
            case 16: {
                BoardFragment companion = BoardFragment.instance;
                fragment.showNextPage();
                return;
            }
            case 17: {
                BoardFragment companion = BoardFragment.instance;
                fragment.toggleShuffle();
                return;
            }
            case 18: {
                BoardFragment companion = BoardFragment.instance;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this id only works while the fragment has a context.
                es0 builder = new es0(fragment.requireContext());
                builder.v(fragment.getString(R.string.alert));
                builder.p(fragment.getString(R.string.each_game_save));
                // The alert, each_game_save and ok strings, plus a DialogClickListener built with
                // id 8, are all handed to the builder before w is called on it.
                builder.q(fragment.getString(R.string.ok), new DialogClickListener(8));
                builder.w();
                return;
            }
            case 19: {
                BoardFragment companion = BoardFragment.instance;
                MainActivity.Companion mainCompanion = MainActivity.Companion;
                // Each mode button calls registerClick before it switches mode.
                MainActivity.Companion.registerClick();
                // selectedMode is written before selectMode runs, so code inside that call that
                // reads the field already sees the new mode. The id-to-mode mapping skips 21,
                // giving 19→0, 20→1 and 22→2 through 26→6.
                fragment.selectedMode = 0;
                fragment.selectMode(0, true);
                return;
            }
            case 20: {
                BoardFragment companion = BoardFragment.instance;
                MainActivity.Companion mainCompanion = MainActivity.Companion;
                MainActivity.Companion.registerClick();
                fragment.selectedMode = 1;
                fragment.selectMode(1, true);
                return;
            }
            case 21: {
                BoardFragment companion = BoardFragment.instance;
                // The static flag is set before txt1 is emptied, so any text-change listener fired
                // synchronously by setText already sees inputCleared as true.
                BoardFragment.inputCleared = true;
                // The empty text goes through styledText, the same path ClearTextClickListener
                // uses for its field.
                BoardHelper.getTxt1().setText(fragment.styledText(""));
                return;
            }
            case 22: {
                BoardFragment companion = BoardFragment.instance;
                MainActivity.Companion mainCompanion = MainActivity.Companion;
                MainActivity.Companion.registerClick();
                fragment.selectedMode = 2;
                fragment.selectMode(2, true);
                return;
            }
            case 23: {
                BoardFragment companion = BoardFragment.instance;
                MainActivity.Companion mainCompanion = MainActivity.Companion;
                MainActivity.Companion.registerClick();
                fragment.selectedMode = 3;
                fragment.selectMode(3, true);
                return;
            }
            case 24: {
                BoardFragment companion = BoardFragment.instance;
                MainActivity.Companion mainCompanion = MainActivity.Companion;
                MainActivity.Companion.registerClick();
                fragment.selectedMode = 4;
                fragment.selectMode(4, true);
                return;
            }
            case 25: {
                BoardFragment companion = BoardFragment.instance;
                MainActivity.Companion mainCompanion = MainActivity.Companion;
                MainActivity.Companion.registerClick();
                fragment.selectedMode = 5;
                fragment.selectMode(5, true);
                return;
            }
            case 26: {
                BoardFragment companion = BoardFragment.instance;
                MainActivity.Companion mainCompanion = MainActivity.Companion;
                MainActivity.Companion.registerClick();
                fragment.selectedMode = 6;
                fragment.selectMode(6, true);
                return;
            }
            case 27: {
                BoardFragment companion = BoardFragment.instance;
                fragment.unSelectRackTiles();
                return;
            }
            case 28: {
                BoardFragment companion = BoardFragment.instance;
                fragment.unSelectRackTiles();
                return;
            }
            // Any id not listed above, including values past 28 or below 0, unselects rack tiles
            // as 27 and 28 do.
            default: {
                BoardFragment companion = BoardFragment.instance;
                fragment.unSelectRackTiles();
                return;
            }
        }
    }
}
