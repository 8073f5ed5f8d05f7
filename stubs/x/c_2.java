// Stand-in for androidx.core.app.ActivityCompat.requireViewById
package x;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public class c_2 {
    public static View a(Activity activity, int id) {
        return ActivityCompat.requireViewById(activity, id);
    }
}
