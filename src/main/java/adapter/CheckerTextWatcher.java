/*
 * Watches the checker input and, after each edit, upper-cases the text and asks MainActivity's
 * companion whether it is a valid word. It then restyles the screen to match: green text and a
 * check mark when the word is valid, red text and a cross otherwise. Both branches show the word's
 * score in label22. Both also store the result in the static CheckerFragment.isWordValid, which
 * CheckerReceiver reads when it saves the word to the list.
 */
package adapter;

import android.graphics.Color;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment;

import java.util.Locale;
import java.util.Map;

import helpers.CheatTables;
import helpers.ScrabbleTextUtils;
import kotlin.jvm.internal.Intrinsics;
import provider.SwitchedProvider;

// Define a new TextWatcher class
public final class CheckerTextWatcher implements TextWatcher {
    /**
     * Supplies lbl12, label22 and the context for colour lookups; lbl12 must be set before the
     * first edit, or the checks below throw.
     */
    public final CheckerFragment fragment;

    public CheckerTextWatcher(CheckerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This method is called to notify you that, within s, the count characters
        // beginning at start are about to be replaced by new text with length after

    }
    /**
     * Nothing is done while the text is changing; all the work happens in afterTextChanged once
     * the edit is applied.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        MainActivity.Companion companion = MainActivity.COMPANION;
        // String.valueOf turns a null Editable into the text null instead of throwing.
        String value = String.valueOf(s);
        Locale locale = Locale.ROOT;
        String upperCaseValue = value.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCaseValue, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        boolean isValid = companion.checkerFinderNext_1W(upperCaseValue);
        if (isValid) {
            SwitchedProvider dialogProvider = CheckerFragment.COMPANION;
            TextView inputTextView = SwitchedProvider.getInputText();
            Context context = this.fragment.getContext();
            // getContext returns null once the fragment is detached, and checkNotNull then throws.
            Intrinsics.checkNotNull(context);
            inputTextView.setTextColor(context.getColor(R.color.dark_green));
            TextView label12 = this.fragment.lbl12;
            if (label12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lbl12");
                throw null;
            }
            Context context2 = this.fragment.getContext();
            Intrinsics.checkNotNull(context2);
            label12.setTextColor(context2.getColor(R.color.dark_green));
            TextView label22 = this.fragment.getLabel22();
            Context context3 = this.fragment.getContext();
            Intrinsics.checkNotNull(context3);
            label22.setTextColor(context3.getColor(R.color.dark_green));
            // label21 is the same view as label22, so the score replaces that label's text.
            TextView label21 = this.fragment.getLabel22();
            Map scores = CheatTables.tileValues;
            String inputTextValue = SwitchedProvider.getInputText().getText().toString();
            String upperCaseInputValue = inputTextValue.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCaseInputValue, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // The score is computed from the input view's text, upper-cased the same way, rather
            // than from s.
            label21.setText(String.valueOf(ScrabbleTextUtils.INSTANCE.scoreWord(upperCaseInputValue)));
            TextView label12_2 = this.fragment.lbl12;
            if (label12_2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lbl12");
                throw null;
            }
            label12_2.setText("✓");
            // Static, so this result is shared across fragment instances until the next edit
            // changes it.
            CheckerFragment.isWordValid = true;
        } else {
            SwitchedProvider dialogProvider = CheckerFragment.COMPANION;
            SwitchedProvider.getInputText().setTextColor(Color.RED);
            TextView label12_3 = this.fragment.lbl12;
            if (label12_3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lbl12");
                throw null;
            }
            label12_3.setTextColor(Color.RED);
            // An invalid word still gets a score; only the colour and the symbol differ from the
            // valid case.
            this.fragment.getLabel22().setTextColor(Color.RED);
            TextView label22_2 = this.fragment.getLabel22();
            Map scores2 = CheatTables.tileValues;
            String inputTextValue2 = SwitchedProvider.getInputText().getText().toString();
            String upperCaseInputValue2 = inputTextValue2.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCaseInputValue2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            label22_2.setText(String.valueOf(ScrabbleTextUtils.INSTANCE.scoreWord(upperCaseInputValue2)));
            TextView label12_4 = this.fragment.lbl12;
            if (label12_4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lbl12");
                throw null;
            }
            // This cross mark replaces the check mark used for valid words.
            label12_4.setText("\u2a2f");
            CheckerFragment.isWordValid = false;
        }
    }
}
