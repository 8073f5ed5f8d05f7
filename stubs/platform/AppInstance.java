// Stand-in for FirebaseApp (its context)
package platform;

import android.content.Context;

public final class AppInstance {
    public final Context context;

    public AppInstance(Context context) {
        this.context = context;
    }

    /**
     * Does nothing in this stub, whereas FirebaseApp's deleted-app check throws
     * IllegalStateException once the app is deleted.
     */
    public void ensureActive() {
    }
}
