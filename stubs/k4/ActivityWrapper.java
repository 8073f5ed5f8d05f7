// Stand-in for GMS ObjectWrapper around an Activity
package k4;

import android.app.Activity;

public final class ActivityWrapper extends b_2 {
    public ActivityWrapper(Activity activity) {
        super(activity);
    }
}
