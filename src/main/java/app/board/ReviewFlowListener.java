package app.board;

import androidx.fragment.app.Fragment;

import app.review.ReviewCallback;
import c4.ReviewManager;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;
import t4.OnCompleteListener;
import t4.Task;
import t5.ReviewInfo;

/**
 * Completion handler for a review-info request. classId picks the fragment cast: 0 casts to
 * BoardFragment and any other value to ScrabbleFragment, so a mismatched pair throws
 * ClassCastException.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final int classId;
    public final Fragment fragment;

    public ReviewFlowListener(int classId, Fragment fragment) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // t4.OnCompleteListener
    public final void onComplete(Task task) {
        int classId = this.classId;
        Fragment fragment = this.fragment;
        switch (classId) {
            case 0: {
                BoardFragment boardFragment = (BoardFragment) fragment;
                BoardFragment companion = BoardFragment.instance;
                // If the request fails, nothing is shown and nothing is reported, so the review
                // flow is simply skipped.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager manager = boardFragment.manager;
                    // requireActivity throws if the fragment is detached by the time the task
                    // completes.
                    t4.p flow = manager.launchReviewFlow(boardFragment.requireActivity(), reviewInfo);
                    flow.i(new ReviewCallback(2));
                }
                return;
            }
            default: {
                ScrabbleFragment scrabbleFragment = (ScrabbleFragment) fragment;
                Object companion = ScrabbleFragment.companion;
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager manager = scrabbleFragment.manager;
                    t4.p flow = manager.launchReviewFlow(scrabbleFragment.requireActivity(), reviewInfo);
                    flow.i(new ReviewCallback(3));
                }
                return;
            }
        }
    }
}
