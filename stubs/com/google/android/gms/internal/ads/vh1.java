// Stand-in for androidx.viewbinding.ViewBindings.findChildViewById, androidx.core.view ViewGroup.children and androidx.core.os asOutcomeReceiver
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

public final class vh1 {
    @SuppressWarnings("unchecked")
    public static <T extends View> T i(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int index = 0; index < rootViewGroup.getChildCount(); index++) {
            View view = rootViewGroup.getChildAt(index).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    public static <R, E extends Throwable> android.os.OutcomeReceiver<R, E> a(kotlin.coroutines.Continuation<? super R> continuation) {
        return androidx.core.os.OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    public static Sequence<View> j(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }
}
