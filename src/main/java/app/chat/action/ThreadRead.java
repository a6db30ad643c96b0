/*
 * View event marking one thread, by id, as read; the id is the sole basis of equality and hashing.
 */
package app.chat.action;

import events.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadRead extends ViewEvent {

    public final String threadId;

    /**
     * There is no null check, but hashCode dereferences threadId, so it must be non-null.
     */
    public ThreadRead(String threadId) {
        this.threadId = threadId;
    }

    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("ThreadRead(threadId="), this.threadId, ")");
    }

    public int hashCode() {
        return this.threadId.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadRead)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.threadId, ((ThreadRead) obj).threadId)) {
            return false;
        }
        return true;
    }
}
