// Binding of fragment_learn: the root layout
package databinding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for fragment_learn that, like the checker binding, exposes only root, fixed at
 * construction.
 */
public final class FragmentLearnBinding {
    public final ConstraintLayout root;

    public FragmentLearnBinding(ConstraintLayout rootView, ConstraintLayout clHeader, ConstraintLayout clHeaderDictionary,
                                ConstraintLayout clLearnAll, ImageView imgFlag, TextView lblHeaderDictionary, TextView lblHeaderGame,
                                TextView lblPurchase, TextView lblShare, TextView lblTitle, ListView listView) {
        // root is rootView as passed, with no null check, so a null argument leaves root null.
        this.root = rootView;
    }
}
