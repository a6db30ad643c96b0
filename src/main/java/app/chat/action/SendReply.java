/*
 * Event carrying a reply to post to a conversation: its id, the message text and a list of
 * attachment items. Equality checks all three in order, and hashing folds them together.
 */
package app.chat.action;

import java.util.List;

import app.support.StringExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class SendReply extends androidx.leanback.transition.c_2 {

    public final List<model.AttachmentItem> attachments;
    public final String conversationId;
    public final String message;

    public SendReply(String conversationId, String message, List attachments) {
        super(3, 0);
        // Only the attachment list is null-checked here; hashCode still dereferences
        // conversationId, so it must be non-null too.
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.conversationId = conversationId;
        this.message = message;
        this.attachments = attachments;
    }

    public int hashCode() {
        // The conversation id hash times 31 is passed with the message and 31 to
        // StringExtKt.hashCombine, and the attachment list hash is added to that result.
        return this.attachments.hashCode() + StringExtKt.hashCombine(this.message, this.conversationId.hashCode() * 31, 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendReply)) {
            return false;
        }
        SendReply sendReply = (SendReply) obj;
        if (!Intrinsics.areEqual(this.conversationId, sendReply.conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, sendReply.message)) {
            return false;
        }
        // List equality compares element by element in order, so the same attachments in another
        // order are not equal.
        if (!Intrinsics.areEqual(this.attachments, sendReply.attachments)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "SendReply(conversationId=" + this.conversationId + ", message=" + this.message + ", attachments=" + this.attachments + ")";
    }
}
