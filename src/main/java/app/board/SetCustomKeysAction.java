/*
 * A one-argument function object that, invoked with a b_2, calls its a method twice: with
 * "source|length" and the text joined to its length by '|', so CAT gives CAT|3, and with "locale"
 * and the fragment's first configured locale. Both kind branches do the same work, and invoke
 * returns Unit in every case.
 */
package app.board;

import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import o6.b_2;
import o7.f_2;
import kotlin.Unit;

public final class SetCustomKeysAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final CharSequence text;
    public final BoardFragment fragment;

    public final void setCustomKeys(b_2 keys) {
        switch (kind) {
            case 0: {
                f_2.k("$this$setCustomKeys", keys);
                String source = String.valueOf(text);
                f_2.h(text);
                // text.length() needs a non-null text, although String.valueOf alone would turn
                // null into "null".
                keys.a("source|length", source + "|" + text.length());
                String locale = this.fragment.getResources().getConfiguration().getLocales().get(0).toString();
                f_2.j("resources.configuration.locales[0].toString()", locale);
                keys.a("locale", locale);
                return;
            }
            default: {
                f_2.k("$this$setCustomKeys", keys);
                String source = String.valueOf(text);
                f_2.h(text);
                keys.a("source|length", source + "|" + text.length());
                String locale = this.fragment.getResources().getConfiguration().getLocales().get(0).toString();
                f_2.j("resources.configuration.locales[0].toString()", locale);
                keys.a("locale", locale);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                setCustomKeys((b_2) obj);
                break;
            }
            default: {
                setCustomKeys((b_2) obj);
                break;
            }
        }
        return unit;
    }

    public SetCustomKeysAction(CharSequence charSequence, BoardFragment fragment, int kind) {
        // Arity 1, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.text = charSequence;
        this.fragment = fragment;
    }
}
