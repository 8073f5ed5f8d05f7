/*
 * Binder interface with one call taking a dl and a message string.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ll extends IInterface {
    void U0(final dl event, final String message);
}
