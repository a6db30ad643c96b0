/*
 * Continuation holding saved state for a suspending AttachmentLoader.load call. On resume it
 * stores the result, sets the top bit of flags and calls load again with itself.
 */
package app.dispatch4;

import continuation.Continuation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import document.AttachmentDocument;

public final class LoadContinuation extends ContinuationImpl {
    public final AttachmentLoader owner;
    public AttachmentDocument callback;
    public AttachmentLoader state;
    public Object result;
    public int flags;

    public LoadContinuation(AttachmentLoader owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        flags |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
