package app.push;

import com.melvinia.beacon.internal.domain.model.BeaconNotification;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a push data map to the reply handler or the chat handler, depending on how the payload is
 * classified.
 */
public final class PushRouter implements PushHandler {

    public final ReplyPushHandler replyPush;
    public final ChatPushHandler chatPush;

    @Override
    public boolean handle(Map data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ReplyPushHandler replyPush = this.replyPush;
        BeaconNotification.Companion companion = BeaconNotification.Companion;
        boolean zHandle;
        // The conversation check runs first, so a payload that matches both kinds goes only to the
        // reply handler. One that matches neither is reported as not handled.
        if (companion.isConversation(data)) {
            zHandle = replyPush.handle(data);
        } else {
            ChatPushHandler chatPush = this.chatPush;
            zHandle = companion.isChat(data) ? chatPush.handle(data) : false;
        }
        return zHandle;
    }

    public PushRouter(ReplyPushHandler replyPush, ChatPushHandler chatPush) {
        this.replyPush = replyPush;
        this.chatPush = chatPush;
    }
}
