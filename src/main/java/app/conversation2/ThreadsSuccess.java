/*
 * Success outcome of a threads load that pairs the loaded threads with a flag for whether more are
 * available. Equality and hashing use both fields. Unlike ConversationSuccess, the constructor
 * does not check its argument for null, yet hashCode reads it directly.
 */
package app.conversation2;

import com.melvinia.beacon.internal.domain.model.ConversationThreadsApi;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadsSuccess extends ThreadsResult {

    public final ConversationThreadsApi threads;
    public final boolean hasMore;

    public ThreadsSuccess(ConversationThreadsApi conversationThreadsApi, boolean z) {
        this.threads = conversationThreadsApi;
        this.hasMore = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadsSuccess)) {
            return false;
        }
        ThreadsSuccess threadsSuccess = (ThreadsSuccess) obj;
        if (!Intrinsics.areEqual(this.threads, threadsSuccess.threads) || this.hasMore != threadsSuccess.hasMore) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iHashCode = this.threads.hashCode() * 31;
        // For example, a threads hash of 7 with hasMore true gives 7 * 31 + 1 = 218.
        return iHashCode + (this.hasMore ? 1 : 0);
    }

    public final String toString() {
        return "Success(threads=" + this.threads + ", hasMore=" + this.hasMore + ")";
    }
}
