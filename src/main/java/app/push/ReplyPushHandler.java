package app.push;

import com.melvinia.beacon.internal.domain.model.BeaconConversationReplyNotification;

import java.util.Map;

import logging.LogHolder;

import app.notifications2.ConversationNotifier;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a conversation reply notification built from the push data. Any runtime failure along the
 * way is logged and reported as not handled.
 */
public final class ReplyPushHandler implements PushHandler {
    public final ConversationNotifier replyHandler;

    public ReplyPushHandler(ConversationNotifier replyHandler) {
        this.replyHandler = replyHandler;
    }

    @Override
    public final boolean handle(Map data) {
        boolean z = true;
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            // Both building the notification from the map and showing it happen inside the try. A
            // failure in either step gives false instead of propagating.
            this.replyHandler.showNotification(BeaconConversationReplyNotification.Companion.from(data));
        } catch (RuntimeException e) {
            e.getMessage();
            LogHolder.tree.warn(new Object[0]);
            z = false;
        }
        return z;
    }
}
