/*
 * Posts or refreshes the notification for an agent reply in a conversation, keyed by conversation.
 * showNotification derives the id from the conversation id's hash and looks up an active
 * notification with that id. If none is found, it posts a fresh notification; otherwise it asks
 * the factory to update the existing one and posts fresh only when the update returns false. Both
 * paths use the same parts: an open-conversation builder on the conversation channel, a title and
 * agent name with localized fallbacks, the body, and a reply intent carrying both ids.
 */
package app.notifications2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.melvinia.beacon.internal.domain.model.BeaconConversationReplyNotification;
import com.melvinia.beacon.internal.presentation.push.receiver.ConversationNotificationReplyReceiver;
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;
import com.melvinia.beacon.ui.R;

import app.dispatch3.h2_2;
import app.dispatch3.l0_2;

import kotlin.jvm.internal.Intrinsics;

import to.NotificationFactory;
import to.NotificationProvider;

import app.dispatch4.ChatHeaderStrings;

import app.notification.NotificationPoster;

public final class ConversationNotifier {

    public final Context context;
    public final NotificationProvider notifier;
    public final ChatHeaderStrings resources;
    public final NotificationPoster activeNotifications;

    public final l0_2 createOpenAction(String conversationId) {
        int initMarker = ConversationActivity.initMarker;
        Context currentContext = this.context;
        Intrinsics.checkNotNullParameter(currentContext, "context");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intent openIntent = new Intent(currentContext, ConversationActivity.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        openIntent.addFlags(67108864);
        // The conversation id is put into the extra that the conversation screen receives.
        openIntent.putExtra("com.melvinia.beacon.ui.EXTRA_MESSAGE", conversationId);
        Resources res = this.resources.resources;
        String channelId = res.getString(R.string.hs_beacon_notification_channel_id);
        Intrinsics.checkNotNullExpressionValue(channelId, "resources.getString(R.st…_notification_channel_id)");
        // As in the chat notifier, this cast throws ClassCastException for any provider that is
        // not a NotificationFactory.
        return ((NotificationFactory)this.notifier).createBuilder(openIntent, channelId);
    }

    public final h2_2 buildPerson(String agentName, String avatarUrl) {
        // An empty name is turned into null so that both fall back to the localized default
        // conversation agent name.
        if (agentName == null || agentName.length() == 0) {
            agentName = null;
        }
        if (agentName == null) {
            Resources res = this.resources.resources;
            agentName = res.getString(R.string.hs_beacon_conversation_notification_default_agent_name);
            Intrinsics.checkNotNullExpressionValue(agentName, "resources.getString(R.st…ation_default_agent_name)");
        }
        Context currentContext = this.context;
        return ((NotificationFactory)this.notifier).createPerson(currentContext, agentName, avatarUrl);
    }

    public final Intent createReplyIntent(int id, String conversationId) {
        Intent replyIntent = new Intent(this.context, ConversationNotificationReplyReceiver.class);
        replyIntent.setAction("com.melvinia.beacon.ui.ACTION_REPLY");
        replyIntent.putExtra("com.melvinia.beacon.ui.EXTRA_CONVERSATION_ID", conversationId);
        // The reply receiver gets both the conversation and the notification id, which is the
        // hash-derived id from showNotification.
        replyIntent.putExtra("android.intent.extra.NOTIFICATION_ID", id);
        return replyIntent;
    }

    /**
     * Posts without checking for an existing notification; showNotification decides when this path
     * is taken.
     */
    public final void showNewNotification(int id, final BeaconConversationReplyNotification notification) {
        String conversationId = notification.getConversationId();
        l0_2 action = this.createOpenAction(conversationId);
        String title = this.resolveTitle(notification);
        String body = notification.getBody();
        Intent replyIntent = this.createReplyIntent(id, conversationId);
        h2_2 person = this.buildPerson(notification.getAgentName(), notification.getAgentPhotoUrl());
        ((NotificationFactory)this.notifier).showNotification(id, action, title, body, person, replyIntent);
    }

    public final String resolveTitle(BeaconConversationReplyNotification notification) {
        String rawTitle = notification.getTitle();
        String title;
        // Null and empty titles both resolve to the localized default conversation title; for
        // example, "" yields that string.
        if (rawTitle != null && rawTitle.length() != 0) {
            title = rawTitle;
        } else {
            title = null;
        }

        if (title == null) {
            Resources res = this.resources.resources;
            int titleRes = R.string.hs_beacon_conversation_notification_default_title;
            title = res.getString(titleRes);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…tification_default_title)");
        }

        return title;
    }

    public final void showNotification(BeaconConversationReplyNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");

        // The same conversation always maps to the same id, so later replies reach the same
        // notification slot; two conversation ids with equal hashes share one slot. Math.abs keeps
        // the id non-negative except for a hash of Integer.MIN_VALUE, which abs returns unchanged.
        int throttledId = Math.abs(notification.getConversationId().hashCode());

        // A null result means there is nothing to update, so the fresh-post path is taken.
        final Notification existingNotification = this.activeNotifications.getActiveNotification(throttledId);
        if (existingNotification == null) {
            showNewNotification(throttledId, notification);
        } else {

            // The parts match showNewNotification's and are built here because updateNotification
            // also needs the existing notification.
            String id = notification.getConversationId();

            final l0_2 action = this.createOpenAction(id);
            final String title = this.resolveTitle(notification);
            final String body = notification.getBody();
            final Intent intent = this.createReplyIntent(throttledId, id);
            final h2_2 person = this.buildPerson(notification.getAgentName(), notification.getAgentPhotoUrl());

            final boolean result = ((NotificationFactory) this.notifier).updateNotification(
                    throttledId,
                    existingNotification,
                    action,
                    title,
                    body,
                    person,
                    intent
            );

            // When the factory returns false, the reply is posted anew under the same id, with
            // showNewNotification rebuilding every part.
            if(!result) {
                showNewNotification(throttledId, notification);
            }

        }
    }

    public ConversationNotifier(Context context, NotificationProvider notifier, ChatHeaderStrings resources, NotificationPoster activeNotifications) {
        this.context = context;
        this.notifier = notifier;
        this.resources = resources;
        this.activeNotifications = activeNotifications;
    }
}
