/*
 * Forwards typing in two board fields to BoardFragment: kind 0 watches txt1 and any other kind
 * watches txt2. txt2 is kept filled with placeholder letters so each keystroke, a delete included,
 * produces a change event. The static flags boardLoaded and isRefilling mark the next change as
 * programmatic so it is not forwarded.
 */
package app.board;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import app.util.FontPathBuilder;

public final class LetterTextWatcher implements TextWatcher {
    public final BoardFragment fragment;
    public final int kind;

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0: {
                String text = BoardHelper.getTxt1().getText().toString();
                if (text.length() == 0) {
                    BoardHelper.getTxt2().getText().toString();
                }
                return;
            }
            default: {
                String text = BoardHelper.getTxt2().getText().toString();
                // Refill the field with placeholder letters when it runs short.
                if (text.length() < 5) {
                    String filler = "";
                    // 1001 copies of " A" give a 2002-character field, so many deletions fit
                    // before the next refill below 5 characters.
                    for (int i = 0; i < 1001; i++) {
                        filler = FontPathBuilder.concat(filler, " A");
                    }
                    // Must be set before setText, which fires onTextChanged synchronously; that
                    // call sees the flag, skips forwarding and clears it.
                    BoardFragment.isRefilling = true;
                    BoardHelper.getTxt2().setText(this.fragment.toEditable(filler));
                    // Caret at the end so typing appends and a delete removes a trailing letter,
                    // which is what onTextChanged inspects.
                    BoardHelper.getTxt2().setSelection(BoardHelper.getTxt2().getText().toString().length());
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind) {
            case 0: {
                if (!BoardFragment.boardLoaded && String.valueOf(sequence).length() > 0) {
                    this.fragment.onTextEntered(BoardHelper.getTxt1(),
                            String.valueOf(BoardHelper.getTxt1().getText().charAt(String.valueOf(sequence).length() - 1)),
                            String.valueOf(sequence));
                }
                // Cleared on every change, so a board load suppresses only one event.
                BoardFragment.boardLoaded = false;
                return;
            }
            default: {
                if (!BoardFragment.isRefilling && String.valueOf(sequence).length() > 0) {
                    // A shrinking change is reported as an empty key, standing for a delete;
                    // otherwise the last character of the new text is the key.
                    if (before > count) {
                        this.fragment.onKeyEntered(BoardHelper.getTxt2(), "");
                    } else {
                        this.fragment.onKeyEntered(BoardHelper.getTxt2(), String.valueOf(String.valueOf(sequence).charAt(String.valueOf(sequence).length() - 1)));
                    }
                }
                BoardFragment.isRefilling = false;
                return;
            }
        }
    }

    public LetterTextWatcher(BoardFragment boardFragment, int i) {
        this.kind = i;
        this.fragment = boardFragment;
    }
}
