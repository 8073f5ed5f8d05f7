// Binding of fragment_checker: the root layout
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for fragment_checker that exposes only root; the class is final and so is the field, so
 * neither can be subclassed or reassigned.
 */
public final class FragmentCheckerBinding {
    public final ConstraintLayout root;

    public FragmentCheckerBinding(ConstraintLayout root, ConstraintLayout clChecker, ConstraintLayout clCheckerAll,
               ConstraintLayout clHeaderDictionary, ImageView imgFlag, TextView lbl12, TextView lbl22,
               TextView lbl32, TextView lblES1, TextView lblES2, TextView lblES3,
               TextView lblHeaderDictionary, TextView lblHeaderGame, TextView lblPurchase,
               TextView lblShare, TextView lblTitle, ListView listView, EditText txt, TextView txtCross,
               ConstraintLayout viewSpanish, ConstraintLayout viewSpanishContainer) {
        // root takes the first argument as given and nothing checks it, so passing null leaves
        // root null.
        this.root = root;
    }
}
