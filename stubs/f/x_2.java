// Stand-in for R8's API-26 outlines of NotificationChannel and Notification.Builder(context, channelId)
package f;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class x_2 {
    // The channel id and name were folded into the outlines; a plain default channel stands in.
    public static final String CHANNEL_ID = "default";

    public static NotificationChannel d() {
        return new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
    }

    // The three channel setters keep the channel's defaults.
    public static void o(NotificationChannel channel) {
    }

    public static void z(NotificationChannel channel) {
    }

    public static void D(NotificationChannel channel) {
    }

    public static Notification.Builder c(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
