package app.dispatch3;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/** androidx's NotificationCompat.Builder under the short names the beacon's notifiers call. */
public class l0_2 extends NotificationCompat.Builder {
    /** The intent a tap on the notification sends; a() sets it. */
    public PendingIntent g;

    public l0_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** The title. */
    public final l0_2 d(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** The text. */
    public final l0_2 c(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** Sets or clears one of Notification's FLAG_* bits (ongoing, alert once, auto cancel). */
    public final void e(int flag, boolean on) {
        if (flag == Notification.FLAG_ONLY_ALERT_ONCE) {
            setOnlyAlertOnce(on);
        } else if (flag == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(on);
        } else if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(on);
        }
    }

    /** Builds the notification. */
    public final Notification a() {
        if (g != null) {
            setContentIntent(g);
        }
        return build();
    }
}
