// Stand-in for androidx.core.os.BuildCompat (u = isAtLeastT)
package app.job;

import android.os.Build;

public class v_2 {
    public static boolean u() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
