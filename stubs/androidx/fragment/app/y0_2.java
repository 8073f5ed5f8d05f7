// Stand-in for androidx.fragment's FragmentTransition.setViewVisibility
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class y0_2 {
    public static void a(int visibility, ArrayList views) {
        // A null list throws here, while androidx returns without doing anything.
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
