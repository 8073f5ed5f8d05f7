// Stand-in for androidx.core.app.ActivityCompat (shouldShowRequestPermissionRationale)
package x;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class b_2 {
    public static boolean c(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
