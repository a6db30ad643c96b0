package to;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;

import com.melvinia.beacon.ui.R;

import app.dispatch3.h2_2;
import app.dispatch3.l0_2;
import app.notification.NotificationPoster;

/**
 * Builds the beacon's reply notifications: a messaging style with the agent as sender, a tap that
 * opens the screen of the chat or conversation, and a "Reply" action whose text reaches the reply
 * intent's receiver under KEY_REPLY.
 */
public final class NotificationFactory implements NotificationProvider {
    /** The RemoteInput key of a reply typed in a notification. */
    public static final String KEY_REPLY = "com.melvinia.beacon.ui.KEY_REPLY";

    public final Context context;
    public final NotificationPoster poster;

    public NotificationFactory(Context context, NotificationPoster poster) {
        this.context = context.getApplicationContext();
        this.poster = poster;
    }

    /** A builder on channelId whose tap starts intent. */
    public final l0_2 createBuilder(Intent intent, String channelId) {
        l0_2 builder = new l0_2(context, channelId);
        builder.setSmallIcon(R.drawable.hs_beacon_ic_send);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.g = PendingIntent.getActivity(context, 0, intent, poster.updateCurrentFlags);
        return builder;
    }

    public final h2_2 createPerson(Context context, String name, String avatarUrl) {
        return new h2_2(new Person.Builder().setName(name).setUri(avatarUrl).build(), avatarUrl);
    }

    /** Posts a new notification under id with the message body from person (or plain text without one). */
    public final void showNotification(int id, l0_2 builder, String title, String body, h2_2 person, Intent replyIntent) {
        builder.d(title).c(body);
        if (person != null) {
            NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(person.person);
            style.setConversationTitle(title);
            style.addMessage(body, System.currentTimeMillis(), person.person);
            builder.setStyle(style);
        }
        if (replyIntent != null) {
            builder.addAction(replyAction(id, replyIntent));
        }
        poster.post(id, builder.a());
    }

    /** Like showNotification; kept for the callers that name it so. */
    public final void show(int id, l0_2 builder, String title, String body, h2_2 person, Intent replyIntent) {
        showNotification(id, builder, title, body, person, replyIntent);
    }

    /**
     * Adds the message to the messages of the notification shown under id. Answers false when that
     * notification has no messages to add to, and the caller posts a new one.
     */
    public final boolean updateNotification(int id, Notification existing, l0_2 builder, String title, String body, h2_2 person, Intent replyIntent) {
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(existing);
        if (style == null || person == null) {
            return false;
        }
        style.addMessage(body, System.currentTimeMillis(), person.person);
        builder.d(title).c(body).setStyle(style).setOnlyAlertOnce(false);
        if (replyIntent != null) {
            builder.addAction(replyAction(id, replyIntent));
        }
        poster.post(id, builder.a());
        return true;
    }

    private NotificationCompat.Action replyAction(int id, Intent replyIntent) {
        String label = context.getString(R.string.hs_beacon_reply);
        PendingIntent pending = PendingIntent.getBroadcast(context, id, replyIntent, poster.mutableFlags);
        return new NotificationCompat.Action.Builder(0, label, pending)
                .addRemoteInput(new RemoteInput.Builder(KEY_REPLY).setLabel(label).build())
                .build();
    }
}
