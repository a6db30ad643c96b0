/*
 * Holds suspension state for ThreadsRepository.loadThread, with room for the repository, an id,
 * the resumed result and a label.
 */
package app.conversation2;

import pl.d_2;

import rl.c_2;

public final class ThreadDetailContinuation extends c_2 {
    public ThreadsRepository source;
    public String id;
    public Object result;
    public int label;
    public final ThreadsRepository owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadThread with a null argument and this object, so the call resumes from its
        // saved state.
        return this.owner.loadThread(null, this);
    }

    public ThreadDetailContinuation(ThreadsRepository threadsRepository, d_2 continuation) {
        super(continuation);
        this.owner = threadsRepository;
    }
}
