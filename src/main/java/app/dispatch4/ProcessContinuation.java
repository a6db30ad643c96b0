/*
 * Continuation holding saved state for FileAttachmentViewHolder.process. On resume it stores the
 * result, sets the top bit of flags and calls process again with itself, letting any IOException
 * through.
 */
package app.dispatch4;

import java.io.IOException;

import continuation.Continuation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public final FileAttachmentViewHolder owner;
    public Object result;
    public int flags;

    public ProcessContinuation(FileAttachmentViewHolder viewHolder, Continuation2 continuation) {
        super(continuation);
        owner = viewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        result = obj;
        flags = flags | Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
