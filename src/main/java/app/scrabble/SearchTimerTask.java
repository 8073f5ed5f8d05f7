/*
 * Runs as a one-second tick posted on the fragment's Handlers, with mode 0 counting down and any
 * other mode refreshing the purchase counter. The countdown compares the fragment's elapsedSeconds
 * against the static ScrabbleFragment.purchaseState and shows the remaining seconds in
 * lblPurchaseTimer. When the count runs out it clears every pending post on both handlers, removes
 * the purchase view and resets elapsedSeconds. Both branches reschedule through runnables stored
 * on the fragment rather than this instance. Those handler and runnable fields must be set before
 * the first tick, since the rescheduling paths dereference them without null checks.
 */
package app.scrabble;

import android.view.View;
import android.os.Handler;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;

/**
 * One-second tick. Mode 0 counts the search timer down and stops both timers once it has run out;
 * any other mode refreshes the purchase timer and schedules the next tick.
 */
public final class SearchTimerTask implements Runnable {
    /**
     * 0 selects the countdown; any other value selects the purchase counter refresh.
     */
    public final int mode;
    /**
     * Shared fragment whose timer fields this task reads and writes on each tick.
     */
    public final ScrabbleFragment fragment;

    public SearchTimerTask(ScrabbleFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ScrabbleFragment scrabbleFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // In mode 0, purchaseState is the tick limit. The countdown ends once
                // elapsedSeconds reaches it.
                int limit = ScrabbleFragment.purchaseState;
                int ticks = scrabbleFragment.elapsedSeconds;
                // Expiry is checked before incrementing, so the tick that finds elapsedSeconds
                // equal to the limit ends the countdown.
                if (limit <= ticks) {
                    scrabbleFragment.getLblPurchaseTimer().setVisibility(View.GONE);
                    Handler handler = scrabbleFragment.searchTimer;
                    if (handler != null) {
                        // Passing null removes every pending callback and message on the handler,
                        // stopping that tick loop entirely.
                        handler.removeCallbacksAndMessages(null);
                    }
                    Handler handler2 = scrabbleFragment.searchTimerPurchase;
                    if (handler2 != null) {
                        handler2.removeCallbacksAndMessages(null);
                    }
                    if (scrabbleFragment.purchaseView != null) {
                        // The purchase view is removed only while the state is not yet 2. Setting
                        // 2 afterwards means a repeated expiry skips removeView. The state changes
                        // only when purchaseView exists.
                        if (ScrabbleFragment.purchaseState != 2) {
                            scrabbleFragment.getCl_scrabble_all().removeView(scrabbleFragment.getPurchaseView());
                            scrabbleFragment.purchaseShown = false;
                        }
                        ScrabbleFragment.purchaseState = 2;
                    }
                    // Resets the counter so a later restart counts from zero again.
                    scrabbleFragment.elapsedSeconds = 0;
                } else {
                    // Trace with limit 5: elapsed 3 becomes 4 and shows 1 second left; next tick 4
                    // becomes 5, the check below fails so the label hides; the tick after finds 5
                    // <= 5 and expires.
                    ticks++;
                    scrabbleFragment.elapsedSeconds = ticks;
                    if (limit > ticks) {
                        scrabbleFragment.getLblPurchaseTimer().setSpannableFactory(scrabbleFragment.timerSpannableFactory);
                        TextView purchaseTimerLabel = scrabbleFragment.getLblPurchaseTimer();
                        int remaining = ScrabbleFragment.purchaseState - scrabbleFragment.elapsedSeconds;
                        scrabbleFragment.getLblPurchaseTimer().getWidth();
                        scrabbleFragment.getLblPurchaseTimer().getHeight();
                        purchaseTimerLabel.setText(scrabbleFragment.buildTimerText(remaining), TextView.BufferType.SPANNABLE);
                        scrabbleFragment.getLblPurchaseTimer().setVisibility(View.VISIBLE);
                    } else {
                        scrabbleFragment.getLblPurchaseTimer().setVisibility(View.GONE);
                    }
                    Handler handler = scrabbleFragment.searchTimer;
                    Runnable runnable = scrabbleFragment.searchTimerRunnable;
                    // Posts the fragment's stored runnable, not this object, so whatever is stored
                    // there runs the next tick.
                    handler.postDelayed(runnable, 1000L);
                }
                return;
            }
            default: {
                // Any non-zero mode refreshes the counter and reschedules forever until something
                // clears searchTimerPurchase.
                scrabbleFragment.updatePurchaseCounter();
                Handler handler = scrabbleFragment.searchTimerPurchase;
                Runnable runnable = scrabbleFragment.searchTimerPurchaseRunnable;
                handler.postDelayed(runnable, 1000L);
                return;
            }
        }
    }
}
