/*
 * Holds suspension state for ThreadsRepository.sendReply, keeping the repository, an id and the
 * reply text across suspension, along with the result and label.
 */
package app.conversation2;

import pl.d_2;

import rl.c_2;

public final class ThreadReplyContinuation extends c_2 {
    public ThreadsRepository source;
    public String id;
    public String text;
    public Object result;
    public int label;
    public final ThreadsRepository owner;

    public ThreadReplyContinuation(ThreadsRepository threadsRepository, d_2 continuation) {
        super(continuation);
        this.owner = threadsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendReply with three nulls and this object as the continuation.
        return this.owner.sendReply(null, null, null, this);
    }
}
