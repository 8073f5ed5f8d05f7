/*
 * Empties an EditText held in a Kotlin Ref when tapped, passing "" through the fragment's
 * styledText.
 */
package app.board;

import android.view.View;
import android.widget.EditText;

import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import kotlin.jvm.internal.Ref;

public final class ClearTextClickListener implements View.OnClickListener {
    /**
     * The EditText is read from the ref at click time, so setting element after construction
     * retargets the listener. An element that is not an EditText throws ClassCastException.
     */
    public final Ref.ObjectRef editText;
    public final BoardFragment fragment;

    public ClearTextClickListener(BoardFragment fragment, Ref.ObjectRef editText) {
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BoardFragment companion = BoardFragment.instance;
        ((EditText) this.editText.element).setText(this.fragment.styledText(""));
    }
}
