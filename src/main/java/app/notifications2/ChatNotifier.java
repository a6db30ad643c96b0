/*
 * Builds and posts the notification for an agent reply in chat. showNotification gathers four
 * parts from the helpers: a person with a fallback agent name, a builder made from the chat screen
 * intent and the chat channel id, a title with a fallback string, and a reply-receiver intent that
 * carries the notification id. It then passes all of them, together with that id, to the
 * notification factory.
 */
package app.notifications2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.melvinia.beacon.internal.presentation.push.receiver.ChatNotificationReplyReceiver;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity;
import com.melvinia.beacon.ui.R;

import carousel.CarouselViewModel;

import app.dispatch3.h2_2;
import app.dispatch3.l0_2;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch4.ChatHeaderStrings;

import app.beacon.SdkSettings;

import app.notification.NotificationPoster;
import app.notification.ChatReplyNotification;

import to.NotificationFactory;
import to.NotificationProvider;

public final class ChatNotifier{

    public final Context context;
    public final SdkSettings settings;
    public final NotificationProvider notifier;
    public final ChatHeaderStrings resources;
    public final NotificationPoster replyStore;

    public final l0_2 createReplyAction() {
        int initMarker = ChatActivity.initMarker;
        Context currentContext = this.context;
        Intent chatIntent = ChatActivity.createIntent(currentContext);
        ChatHeaderStrings strings = this.resources;
        Resources res = strings.resources;
        int channelIdRes = R.string.hs_beacon_chat_notification_channel_id;
        String channelId = res.getString(channelIdRes);
        Intrinsics.checkNotNullExpressionValue(channelId, "resources.getString(R.st…_notification_channel_id)");
        // The provider is cast to NotificationFactory, so passing any other NotificationProvider
        // implementation to the constructor fails here with ClassCastException.
        return ((NotificationFactory)this.notifier).createBuilder(chatIntent, channelId);
    }

    public final h2_2 buildPerson(String agentName, String avatarUrl) {
        // An empty name is turned into null so that both cases fall back to the localized default
        // agent name; for example, "" becomes the default string.
        if (agentName == null || agentName.length() == 0) {
            agentName = null;
        }
        if (agentName == null) {
            Resources res = this.resources.resources;
            int nameRes = R.string.hs_beacon_chat_notification_default_agent_name;
            agentName = res.getString(nameRes);
            Intrinsics.checkNotNullExpressionValue(agentName, "resources.getString(R.st…ation_default_agent_name)");
        }
        Context currentContext = this.context;
        return ((NotificationFactory)this.notifier).createPerson(currentContext, agentName, avatarUrl);
    }

    public final Intent createReplyIntent(int id) {
        Intent intent = new Intent(context, ChatNotificationReplyReceiver.class);
        intent.setAction("com.melvinia.beacon.ui.ACTION_CHAT_REPLY");
        // The receiver gets the same id that was used to post the notification.
        intent.putExtra("android.intent.extra.NOTIFICATION_ID",id);
        return intent;
    }

    /**
     * Only a null title falls back to the default string; an empty title is kept as it is, unlike
     * an empty agent name, which buildPerson replaces.
     */
    public final void showNotification(int throttledId, ChatReplyNotification notification) {

        // build person object
        final h2_2 person = buildPerson(notification.agentName, notification.agentPhotoUrl);

        // build action
        final l0_2 action = createReplyAction();

        // title
        final String title = notification.title != null ? notification.title : resources.resources.getString(R.string.hs_beacon_chat_notification_agent_replied_default_title);

        // body
        final String body = notification.body;

        // intent
        final Intent intent = createReplyIntent(throttledId);

        // submit
        ((NotificationFactory) this.notifier).showNotification(
                throttledId,action,
                title,body,person,intent
        );

    }

    public ChatNotifier(Context context, SdkSettings settings, NotificationProvider notifier, ChatHeaderStrings resources, NotificationPoster replyStore) {
        this.context = context;
        this.settings = settings;
        this.notifier = notifier;
        this.resources = resources;
        this.replyStore = replyStore;
    }
}
