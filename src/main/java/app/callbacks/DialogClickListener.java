/*
 * Dialog button handler whose action depends on the index given at construction, not on the button
 * that was clicked. Index 3 asks the review manager stored in MainActivity.settingsHelper for a
 * review flow and passes completion to b6.i_2. Index 4 shows an interstitial ad through
 * MainActivity.Companion. Every other index ends after at most reading a static value.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment;
import com.syrivex.good.luck.word.cheats2.ui.learn.LearnFragment;
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once per instance, it decides the action. The onClick parameter of the same name doesn't
     * affect which branch runs.
     */
    public final int which;

    public DialogClickListener(int which) {
        this.which = which;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Because the switch uses the field, positive, negative and neutral buttons on one dialog
        // all do the same thing.
        switch (this.which) {
            case 0:
                MainActivity.Companion companion = MainActivity.Companion;
                break;
            case 1:
            case 2:
                break;
            case 3:
                MainActivity.Companion companion2 = MainActivity.Companion;
                com.google.android.play.core.review.ReviewManager manager = MainActivity.settingsHelper;
                // Without a manager, either o7.f_2.P throws or the throw null raises a
                // NullPointerException, so no review request is made.
                if (manager == null) {
                    o7.f_2.P("manager");
                    throw null;
                }
                // requestReviewFlow only returns a Task. What happens once it completes is up to
                // the b6.i_2 listener.
                com.google.android.gms.tasks.Task task = manager.requestReviewFlow();
                o7.f_2.j("manager.requestReviewFlow()", task);
                task.addOnCompleteListener(new b6.i_2(0));
                break;
            case 4:
                BoardFragment fragment4 = BoardFragment.instance;
                MainActivity.Companion companion3 = MainActivity.Companion;
                // Reached only for index 4; it calls the static companion and needs no activity
                // instance.
                MainActivity.Companion.showInterstitialAd();
                break;
            case 5:
                BoardFragment fragment5 = BoardFragment.instance;
                break;
            case 6:
                BoardFragment fragment6 = BoardFragment.instance;
                break;
            case 7:
                BoardFragment fragment7 = BoardFragment.instance;
                break;
            case 8:
                BoardFragment fragment8 = BoardFragment.instance;
                break;
            case 9:
                BoardFragment fragment9 = BoardFragment.instance;
                break;
            case 10:
                BoardFragment fragment10 = BoardFragment.instance;
                break;
            case 11:
                BoardFragment fragment11 = BoardFragment.instance;
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                int value3 = app.board.SubscriptionAdapter.initialValue;
                break;
            case 15:
                int value4 = app.board.SubscriptionAdapter.initialValue;
                break;
            case 16:
                provider.SwitchedProvider provider = CheckerFragment.COMPANION;
                break;
            case 17:
                int value5 = adapter.PurchaseListAdapter.DEFAULT_FLAG;
                break;
            case 18:
                int value6 = adapter.PurchaseListAdapter.DEFAULT_FLAG;
                break;
            case 19:
                int value7 = adapter.SubscriptionAdapter.DEFAULT_VALUE;
                break;
            case 20:
                int value8 = adapter.SubscriptionAdapter.DEFAULT_VALUE;
                break;
            case 21:
                boolean flag = LearnFragment.dictionaryShown;
                break;
            case 22:
                int value9 = app.learn.PurchaseAdapter.DEFAULT_VALUE;
                break;
            case 23:
                int value10 = app.learn.PurchaseAdapter.DEFAULT_VALUE;
                break;
            case 24:
                int value11 = app.learn.SubscriptionAdapter.DEFAULT_VALUE;
                break;
            case 25:
                int value12 = app.learn.SubscriptionAdapter.DEFAULT_VALUE;
                break;
            case 26:
                provider.SwitchedProvider provider2 = ScrabbleFragment.views;
                break;
            case 27:
                int value13 = app.scrabble.PurchaseListAdapter.NONE;
                break;
            case 28:
                int value14 = app.scrabble.PurchaseListAdapter.NONE;
                break;
            // Covers index 29 and above as well as negative indices.
            default:
                int value15 = app.scrabble.SubscriptionListAdapter.NONE;
                break;
        }
    }
}
