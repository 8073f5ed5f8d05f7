package com.google.android.gms.internal.ads;

/**
 * Runnable base whose run calls the subclass's a() and routes any Exception into the optional
 * TaskCompletionSource as a failure.
 */
public abstract class l11 implements Runnable {
    public final com.google.android.gms.tasks.TaskCompletionSource k;

    public abstract void a();

    public l11() {
        // Without a completion source, exceptions from a() are caught and dropped.
        this.k = null;
    }

    public l11(com.google.android.gms.tasks.TaskCompletionSource k) {
        this.k = k;
    }

    @Override
    public final void run() {
        try {
            a();
        } catch (Exception e) {
            com.google.android.gms.tasks.TaskCompletionSource callback = this.k;
            if (callback != null) {
                callback.setException(e);
            }
        }
    }
}
