/*
 * Runs deferred and repeating board work on Android handlers, with the int given at construction
 * choosing the job in run. Ids 1, 5, 7 and 10 form a retry chain: each polls isLayoutReady and
 * posts the next id until the layout is ready, and the chain ends at id 11, which calls
 * onLayoutReady without checking. Id 3 is a one-second countdown and id 6 a one-second purchase
 * timer; each reposts the runnable the fragment holds. When the countdown ends, case 3 cancels
 * both handlers. The other ids show or hide the results panel or refresh the board.
 */
package app.board;

import android.view.View;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;

public final class BoardTimerRunnable implements Runnable {
    /**
     * Selects the job. Values 0 to 11 have cases, and any other value hides the results.
     */
    public final int classId;
    public final BoardFragment fragment;

    public BoardTimerRunnable(BoardFragment boardFragment, int i) {
        this.classId = i;
        this.fragment = boardFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BoardFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                BoardFragment companion = BoardFragment.instance;
                // Ids 0 and 4 show the results only when the results layout holds at least one
                // child view. An empty layout hides the panel instead.
                if (fragment.getResultsLayout().getChildCount() > 0) {
                    fragment.showResults();
                } else {
                    fragment.hideResults();
                }
                return;
            }
            case 1: {
                BoardFragment companion = BoardFragment.instance;
                if (fragment.isLayoutReady()) {
                    fragment.onLayoutReady();
                } else {
                    // Worked example with the layout never ready, starting at id 1: checks run at
                    // 0, 200, 700 and 1200 ms (ids 1, 5, 7 and 10), and id 11 calls onLayoutReady
                    // unchecked at 1700 ms. Each retry posts to a fresh main-looper Handler, so
                    // clearing the fragment's own handlers does not cancel it.
                    new Handler(Looper.getMainLooper()).postDelayed(new BoardTimerRunnable(fragment, 5), 200L);
                }
                return;
            }
            case 2: {
                BoardFragment companion = BoardFragment.instance;
                fragment.refreshBoard();
                return;
            }
            case 3: {
                // One tick of the search countdown; stops and resets once the limit is reached.
                BoardFragment companion = BoardFragment.instance;
                // The limit comes from the static searchSeconds, while elapsed is per fragment.
                int limit = BoardFragment.searchSeconds;
                int elapsed = fragment.elapsedSeconds;
                if (limit <= elapsed) {
                    fragment.getTimerText().setVisibility(View.GONE);
                    Handler searchTimer = fragment.searchTimer;
                    if (searchTimer != null) {
                        searchTimer.removeCallbacksAndMessages(null);
                    }
                    Handler searchTimerPurchase = fragment.searchTimerPurchase;
                    if (searchTimerPurchase != null) {
                        searchTimerPurchase.removeCallbacksAndMessages(null);
                    }
                    // The limit is reset to 2 only when timeBonus is set. The bonus view is
                    // removed only if the limit was not already 2.
                    if (fragment.timeBonus != null) {
                        if (BoardFragment.searchSeconds != 2) {
                            fragment.getRootLayout().removeView(fragment.getBonusView());
                            fragment.bonusViewShown = false;
                        }
                        BoardFragment.searchSeconds = 2;
                    }
                    // Nothing is reposted on this path, so the countdown stays stopped until
                    // something posts it again, and it then starts from zero.
                    fragment.elapsedSeconds = 0;
                } else {
                    elapsed++;
                    fragment.elapsedSeconds = elapsed;
                    // The test uses the incremented value. With limit 2, the first tick moves 0→1
                    // and shows 1, the second moves 1→2 and hides the text, and the third finds 2
                    // ≥ 2 and takes the stop branch.
                    if (limit > elapsed) {
                        fragment.getTimerText().setSpannableFactory(fragment.spannableFactory);
                        TextView timerText = fragment.getTimerText();
                        // Always at least 1 here, because this branch requires limit > elapsed.
                        int remaining = BoardFragment.searchSeconds - fragment.elapsedSeconds;
                        fragment.getTimerText().getWidth();
                        fragment.getTimerText().getHeight();
                        timerText.setText(fragment.formatRemaining(remaining), TextView.BufferType.SPANNABLE);
                        fragment.getTimerText().setVisibility(View.VISIBLE);
                    } else {
                        fragment.getTimerText().setVisibility(View.GONE);
                    }
                    Handler searchTimer = fragment.searchTimer;
                    Runnable searchTimerRunnable = fragment.searchTimerRunnable;
                    // The tick is reposted even when the text was just hidden, so the stop branch
                    // runs one second later. This path expects searchTimer to be set.
                    searchTimer.postDelayed(searchTimerRunnable, 1000L);
                }
                return;
            }
            case 4: {
                BoardFragment companion = BoardFragment.instance;
                if (fragment.getResultsLayout().getChildCount() > 0) {
                    fragment.showResults();
                } else {
                    fragment.hideResults();
                }
                return;
            }
            case 5: {
                BoardFragment companion = BoardFragment.instance;
                if (fragment.isLayoutReady()) {
                    fragment.onLayoutReady();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new BoardTimerRunnable(fragment, 7), 500L);
                }
                return;
            }
            case 6: {
                BoardFragment companion = BoardFragment.instance;
                // Repeats every second with no stop condition of its own. In these files it ends
                // only when case 3 clears searchTimerPurchase.
                fragment.updatePurchaseTimer();
                Handler searchTimerPurchase = fragment.searchTimerPurchase;
                Runnable searchTimerPurchaseRunnable = fragment.searchTimerPurchaseRunnable;
                searchTimerPurchase.postDelayed(searchTimerPurchaseRunnable, 1000L);
                return;
            }
            case 7: {
                BoardFragment companion = BoardFragment.instance;
                if (fragment.isLayoutReady()) {
                    fragment.onLayoutReady();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new BoardTimerRunnable(fragment, 10), 500L);
                }
                return;
            }
            case 8: {
                BoardFragment companion = BoardFragment.instance;
                fragment.showResults();
                return;
            }
            case 9: {
                BoardFragment companion = BoardFragment.instance;
                fragment.showResults();
                return;
            }
            case 10: {
                BoardFragment companion = BoardFragment.instance;
                if (fragment.isLayoutReady()) {
                    fragment.onLayoutReady();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new BoardTimerRunnable(fragment, 11), 500L);
                }
                return;
            }
            case 11: {
                BoardFragment companion = BoardFragment.instance;
                fragment.onLayoutReady();
                return;
            }
            default: {
                int state = BoardPopup.state;
                fragment.hideResults();
                return;
            }
        }
    }
}
