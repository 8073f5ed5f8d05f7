// Stand-in for a merged lambda class selected by an int (0: the review-info listener that launches the review flow)
package b6;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.syrivex.good.luck.word.cheats2.MainActivity;

public final class i_2 implements OnCompleteListener<Object> {
    public i_2(int k) {
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            MainActivity.settingsHelper.launchReviewFlow(MainActivity.Companion.getActivity(), (ReviewInfo) task.getResult());
        }
    }
}
