/*
 * Handles the result of requesting Play in-app review info and, on success, launches the review
 * flow for the fragment it was built with. Id 0 treats that fragment as a BoardFragment and any
 * other id as a ScrabbleFragment. Each branch uses that fragment's own ReviewManager and activity.
 */
package app.board;

import androidx.fragment.app.Fragment;

import app.review.ReviewCallback;
import com.google.android.play.core.review.ReviewManager;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    /**
     * Must match the fragment's real type, since each branch casts to it and a mismatch throws
     * ClassCastException.
     */
    public final int classId;
    public final Fragment fragment;

    public ReviewFlowListener(int classId, Fragment fragment) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // t4.OnCompleteListener
    public final void onComplete(Task<ReviewInfo> task) {
        int classId = this.classId;
        Fragment fragment = this.fragment;
        switch (classId) {
            case 0: {
                BoardFragment boardFragment = (BoardFragment) fragment;
                BoardFragment companion = BoardFragment.instance;
                // A failed request is dropped without launching anything.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager manager = boardFragment.manager;
                    // requireActivity throws if the fragment is detached by the time the info
                    // arrives. Completion of the flow goes to a ReviewCallback built with id 2,
                    // while the other branch uses id 3.
                    Task flow = manager.launchReviewFlow(boardFragment.requireActivity(), reviewInfo);
                    flow.addOnCompleteListener(new ReviewCallback(2));
                }
                return;
            }
            default: {
                ScrabbleFragment scrabbleFragment = (ScrabbleFragment) fragment;
                Object companion = ScrabbleFragment.Companion;
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    ReviewManager manager = scrabbleFragment.manager;
                    Task flow = manager.launchReviewFlow(scrabbleFragment.requireActivity(), reviewInfo);
                    flow.addOnCompleteListener(new ReviewCallback(3));
                }
                return;
            }
        }
    }
}
