/*
 * Whatever the task's outcome, the done flag is set to true; apply updates memory at once and
 * writes to disk in the background.
 */
package app.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.syrivex.good.luck.word.cheats2.MainActivity;

/** End of a launched review flow (id 2 board, 3 words tab): the review is not asked for again. */
public final class ReviewCallback implements OnCompleteListener {
    public final int id;

    public ReviewCallback(int id) {
        this.id = id;
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity.Companion.getPrefs().edit().putBoolean(MainActivity.isReviewDoneKey, true).apply();
    }
}
