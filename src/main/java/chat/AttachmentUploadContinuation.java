/*
 * Continuation for AttachmentSender.buildAttachmentEvent. It holds the sender, a label and the
 * attachment, name, text and type values kept across a suspension. On resume it stores the result
 * and calls buildAttachmentEvent again with itself.
 */
package chat;

import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AttachmentUploadContinuation extends ContinuationImpl {
    public ChatAttachmentApi attachment;
    public String name;
    public String text;
    public Object result;
    public final AttachmentSender sender;
    public int label;
    public ChatEventType type;

    public AttachmentUploadContinuation(AttachmentSender attachmentSender, Continuation continuation) {
        super(continuation);
        this.sender = attachmentSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so a label of 2 becomes 0x80000002 and the lower bits are kept.
        label |= Integer.MIN_VALUE;
        return this.sender.buildAttachmentEvent(null, this);
    }
}
