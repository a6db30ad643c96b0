/*
 * Holds suspension state for ThreadsPageSource.loadPage: the source, the page number, the resumed
 * result and a label.
 */
package app.conversation2;

import pl.d_2;

import rl.c_2;

public final class ThreadsPageContinuation extends c_2 {
    public ThreadsPageSource source;
    public int page;
    public Object result;
    public int label;
    public final ThreadsPageSource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadPage with page 0 and this object; the page actually used lives in the
        // saved state.
        return this.owner.loadPage(0, this);
    }

    public ThreadsPageContinuation(ThreadsPageSource threadsPageSource, d_2 continuation) {
        super(continuation);
        this.owner = threadsPageSource;
    }
}
