/*
 * Handles chat push payloads. Each payload is parsed into a notification type and routed by that
 * type. A chat reply is handed to a background task on this handler's own coroutine scope, while
 * inactivity and chat-ended events run on the caller's thread. The inactivity and chat-ended paths
 * compare the event's chat id with the stored current chat and check whether the chat screen is
 * resumed. They only notify the user when the event is for the current chat and the screen is not
 * in front.
 */
package app.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.a0_2;

import app.chat.ChatDependencies;
import app.chat.InactivityDependencies;
import app.chat.ReplyDependencies;
import chat.ChatModel.ChatEndReason;
import chatstore.PreferenceChatStateStore;
import app.beacon.BeaconCore;
import to.NotificationFactory;
import logging.LogHolder;
import app.chat2.UtsMessageHandler;
import app.notification.BeaconNotificationParser;
import app.notification.ChatEndedNotification;
import app.notification.ChatInactivityNotification;
import app.notification.ChatReplyNotification;
import app.notification.NoNotification;
import app.notification.NotificationPoster;
import app.notifications2.ChatNotifier;
import com.melvinia.beacon.internal.data.extensions.SharedPreferencesExtensionsKt;

import kotlinx.coroutines.Dispatchers;

import com.bumptech.glide.e_2;
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.ui.R;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import app.dispatch3.l0_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPushHandler implements PushHandler {

    public final BeaconNotificationParser messageParser;
    public final ChatDependencies chatDeps;
    public final InactivityDependencies inactivityDeps;
    public final ReplyDependencies replyDeps;
    public final CoroutineScope scope;

    public ChatPushHandler(BeaconNotificationParser messageParser, ChatDependencies chatDeps, InactivityDependencies inactivityDeps, ReplyDependencies replyDeps) {
        // The scope combines the IO dispatcher, a supervisor job and a logging exception handler.
        // Because of the supervisor job, one failed reply task does not cancel the others. An
        // uncaught failure in a launched task is passed to the handler to be logged.
        CoroutineContext ioContext = Dispatchers.getIO();
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        Intrinsics.checkNotNullParameter(ioContext, "ioContext");
        this.messageParser = messageParser;
        this.chatDeps = chatDeps;
        this.inactivityDeps = inactivityDeps;
        this.replyDeps = replyDeps;
        LoggingExceptionHandler chatPushExceptionHandler = new LoggingExceptionHandler(0);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioContext.plus(job).plus(chatPushExceptionHandler));
    }

    public final void onChatEnded(ChatEndedNotification incoming) {
        ReplyDependencies deps = this.replyDeps;
        String currentChatId = ((PreferenceChatStateStore) deps.chatStateStore).getCurrentChatId();
        String chatId = incoming.chatId;
        // An event for a chat other than the stored current one is only logged and changes
        // nothing.
        if (!Intrinsics.areEqual(chatId, currentChatId)) {
            LogHolder.tree.info(new Object[0]);
        } else {
            // With the chat screen in front, no notification is touched, but the session is still
            // finished below.
            if (deps.chatScreen.isResumed) {
                LogHolder.tree.info(new Object[0]);
            } else {
                ChatNotifier notifier = deps.notifier;
                // This uses the same id derivation as the reply and inactivity notifications, so
                // the existing notification for this chat is found and replaced in place.
                int id = Math.abs(chatId.hashCode());
                NotificationPoster poster = notifier.replyStore;
                // Only a notification that is still showing gets updated.
                if (poster.getActiveNotification(id) != null) {
                    BeaconCore beacon = (BeaconCore) notifier.settings;
                    boolean enablePreviousMessages = beacon.isConversationsEnabled();
                    Context context = notifier.context;
                    Intent intent;
                    // When conversations are enabled, tapping opens the chat screen with a flag
                    // saying the chat ended. Otherwise it opens the home screen with the stored
                    // signature, or an empty string if none is saved.
                    if (enablePreviousMessages) {
                        int ignored = ChatActivity.r;
                        Intrinsics.checkNotNullParameter(context, "context");
                        intent = ChatActivity.createIntent(context);
                        intent.putExtra("com.melvinia.beacon.ui.EXTRA_NOTIFICATION_CHAT_ENDED", true);
                    } else {
                        int ignored = HomeActivity.l;
                        intent = UtsMessageHandler.createHomeIntent(context, SharedPreferencesExtensionsKt.getStringOrEmpty(beacon.preferences, "com.melvinia.beacon.SIGNATURE"));
                    }
                    // Request code 0 and the poster's mutable flags are used for every chat-ended
                    // intent.
                    PendingIntent pendingIntentActivity = PendingIntent.getActivity(context, 0, intent, poster.mutableFlags);
                    l0_2 builder2 = notifier.createReplyAction();
                    String string2 = notifier.resources.resources.getString(R.string.hs_beacon_chat_ended_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026_beacon_chat_ended_title)");
                    builder2.d(string2);
                    builder2.c(incoming.body);
                    builder2.g = pendingIntentActivity;
                    builder2.e(8, true);
                    Notification notificationA = builder2.a();
                    Intrinsics.checkNotNullExpressionValue(notificationA, "it.build()");
                    poster.post(id, notificationA);
                }
            }
            // The session is finished for every event about the current chat, whether or not a
            // notification was shown.
            deps.chatSession.finish(ChatEndReason.AGENT_END_CHAT);
        }
    }

    public final void onChatInactivity(ChatInactivityNotification incoming) {
        InactivityDependencies deps = this.inactivityDeps;
        String currentChatId = ((PreferenceChatStateStore) deps.chatStateStore).getCurrentChatId();
        String chatId = incoming.chatId;
        // Unlike the chat-ended path, this one posts a new notification whether or not one is
        // already showing.
        if (Intrinsics.areEqual(chatId, currentChatId) && !deps.chatScreen.isResumed) {
            ChatNotifier notifier = deps.notifier;
            int id = Math.abs(chatId.hashCode());
            l0_2 builder = notifier.createReplyAction();
            String string = notifier.resources.resources.getString(R.string.hs_beacon_chat_notification_inactivity_title);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026ication_inactivity_title)");
            String body = incoming.body;
            ((NotificationFactory) notifier.notifier).show(id, builder, string, body, null, null);
        } else {
            LogHolder.tree.info(new Object[0]);
        }
    }

    @Override
    public boolean handle(Map data) {
        Intrinsics.checkNotNullParameter(data, "data");
        boolean z = false;
        try {
            e_2 incoming = BeaconNotificationParser.parse(data);
            if (incoming instanceof ChatReplyNotification) {
                ChatReplyNotification reply = (ChatReplyNotification) incoming;
                // The reply is launched and this method returns at once, so true only means the
                // task was started, not that it succeeded.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatReplyTask(this, reply, null));
            } else if (incoming instanceof ChatInactivityNotification) {
                onChatInactivity((ChatInactivityNotification) incoming);
            } else {
                if (!(incoming instanceof ChatEndedNotification)) {
                    if (!(incoming instanceof NoNotification)) {
                        // A parsed type outside the four known ones is thrown, and the catch below
                        // turns that into a logged false.
                        throw new a0_2(12, 0);
                    }
                    data.toString();
                    LogHolder.tree.warn(new Object[0]);
                    return z;
                }
                onChatEnded((ChatEndedNotification) incoming);
            }
            // Reached only by the three handled types; the no-notification branch has already
            // returned false.
            z = true;
        } catch (Exception e) {
            e.getMessage();
            LogHolder.tree.warn(new Object[0]);
        }
        return z;
    }
}
