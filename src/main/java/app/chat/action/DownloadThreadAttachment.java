/*
 * View event asking to download one attachment from a given conversation. Both the attachment and
 * the conversation id are required, and equality and hashing use both.
 */
package app.chat.action;

import com.melvinia.beacon.internal.domain.model.BeaconAttachment;

import events.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadThreadAttachment extends ViewEvent {

    public final BeaconAttachment attachment;
    public final String conversationId;

    public DownloadThreadAttachment(BeaconAttachment attachment, String conversationId) {
        super();
        // Both arguments are rejected with an exception if null, which lets hashCode below
        // dereference them without checks.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.conversationId = conversationId;
        this.attachment = attachment;
    }

    public int hashCode() {
        // The conversation id weighs first: its hash times 31 plus the attachment hash. For
        // example, id hash 2 and attachment hash 5 give 67, and int overflow wraps silently.
        return this.attachment.hashCode() + (this.conversationId.hashCode() * 31);
    }

    public String toString() {
        return "DownloadThreadAttachment(conversationId=" + this.conversationId + ", attachment=" + this.attachment + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadThreadAttachment)) {
            return false;
        }
        DownloadThreadAttachment downloadThreadAttachment = (DownloadThreadAttachment) obj;
        // Fields are compared in the same order hashCode combines them, and any mismatch returns
        // false at once.
        if (!Intrinsics.areEqual(this.conversationId, downloadThreadAttachment.conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachment, downloadThreadAttachment.attachment)) {
            return false;
        }
        return true;
    }
}
