/*
 * Adapts a Kotlin one-argument function to a Play services success listener, so that a completed
 * task's result is handed straight to that function.
 */
package app.callbacks;

import com.syrivex.good.luck.word.cheats2.MainActivity;

/**
 * Whatever kind is, e passes value unchanged to target.invoke, because both cases are identical. target
 * is fixed at construction.
 */
public final class ValueForwarder implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1<Object, Object> target;

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0: {
                MainActivity.Companion companion = MainActivity.Companion;
                o7.f_2.k("$tmp0", target);
                // The function's return value is discarded, and anything it throws propagates out
                // of onSuccess to whoever called it.
                target.invoke(value);
                return;
            }
            default: {
                MainActivity.Companion companion = MainActivity.Companion;
                o7.f_2.k("$tmp0", target);
                target.invoke(value);
                return;
            }
        }
    }

    public ValueForwarder(int kind, kotlin.jvm.functions.Function1<Object, Object> target) {
        this.kind = kind;
        this.target = target;
    }
}
