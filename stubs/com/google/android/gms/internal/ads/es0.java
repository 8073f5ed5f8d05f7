// Stand-in for androidx.appcompat.app.AlertDialog.Builder (m = its AlertParams)
package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.syrivex.good.luck.word.cheats2.R;

import dialogs.DialogParams;

public class es0 {
    public final AlertDialog.Builder builder;
    public final DialogParams m = new DialogParams();

    public es0(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** setTitle(R.string.alert) */
    public es0 u() {
        builder.setTitle(R.string.alert);
        return this;
    }

    /** setTitle */
    public es0 v(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** setMessage */
    public es0 o(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    /** setMessage */
    public es0 p(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** setNeutralButton(R.string.ok, listener) */
    public es0 r(DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(R.string.ok, listener);
        return this;
    }

    /** setNegativeButton */
    public es0 q(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** setPositiveButton */
    public es0 t(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** create */
    public Dialog l() {
        // Only items and view are taken from m here, so any other field of it has no effect, while
        // androidx builds the whole dialog from its AlertParams.
        if (m.items != null) {
            builder.setItems(m.items, m.itemsListener);
        }
        if (m.view != null) {
            builder.setView(m.view);
        }
        return builder.create();
    }

    /** show */
    public Dialog w() {
        Dialog dialog = l();
        dialog.show();
        return dialog;
    }
}
