/*
 * When run, id 3 calls refreshBoard on whatever fragment BoardHelper holds at that moment; every
 * other id does nothing.
 */
package app.timer;

import app.board.BoardHelper;

/** Deferred task; id 3 redraws the board some time after a game change. */
public final class TimerRunnable implements Runnable {
    public final int id;

    public TimerRunnable(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        if (id == 3) {
            BoardHelper.getBoardFragment().refreshBoard();
        }
    }
}
