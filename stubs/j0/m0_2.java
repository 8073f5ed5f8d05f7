// Stand-in for R8's API outlines (j = the NotificationChannel class check, p = registerReceiver with flags)
package j0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class m0_2 {
    public static void j() {
    }

    public static void p(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
