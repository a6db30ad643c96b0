/*
 * Continuation for AttachmentSender.uploadAttachment, with a mutable owner slot. Resuming stores
 * the value, sets the sign bit of label and calls uploadAttachment with two nulls and this object.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatMarkContinuation extends ContinuationImpl {
    public Object result;
    public final AttachmentSender sender;
    public int label;
    public AttachmentSender owner;

    public ChatMarkContinuation(AttachmentSender attachmentSender, Continuation continuation) {
        super(continuation);
        this.sender = attachmentSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits are unchanged.
        label |= Integer.MIN_VALUE;
        return this.sender.uploadAttachment(null, null, this);
    }
}
