/*
 * Holds suspension state for ConversationsSource.loadConversations. Besides the result and label,
 * it has room for a source, an attachment list, an iterator and the current attachment, so a loop
 * over attachments can pause and later continue where it stopped.
 */
package app.conversation2;

import app.attachments.AttachmentItem;

import java.util.Iterator;
import java.util.List;

import pl.d_2;

import rl.c_2;

public final class ConversationsContinuation extends c_2 {
    public ConversationsSource source;
    public List attachments;
    public Iterator iterator;
    public AttachmentItem attachment;
    public Object result;
    public int label;
    public final ConversationsSource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadConversations with a null argument and this object as the continuation.
        return this.owner.loadConversations(null, this);
    }

    public ConversationsContinuation(ConversationsSource conversationsSource, d_2 continuation) {
        super(continuation);
        this.owner = conversationsSource;
    }
}
