/*
 * Article event delivering a loaded batch of threads together with whether more remain to be
 * fetched.
 */
package app.chat.action;

import java.util.ArrayList;
import java.util.List;

import app.article3.ArticleEvent;
import kotlin.jvm.internal.Intrinsics;

public final class MoreThreads extends ArticleEvent {

    public final boolean hasMoreThreads;
    public final List threads;

    /**
     * The parameter is declared ArrayList while the field is a List, so callers must build an
     * ArrayList. No null check is done, though hashCode dereferences the list.
     */
    public MoreThreads(ArrayList threads, boolean hasMoreThreads) {
        this.threads = threads;
        this.hasMoreThreads = hasMoreThreads;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreThreads)) {
            return false;
        }
        MoreThreads moreThreads = (MoreThreads) obj;
        if (!Intrinsics.areEqual(this.threads, moreThreads.threads)) {
            return false;
        }
        if (this.hasMoreThreads != moreThreads.hasMoreThreads) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a list hash of 3 with more threads pending gives 3*31 + 1 = 94.
        return (this.threads.hashCode() * 31) + (this.hasMoreThreads ? 1 : 0);
    }

    public String toString() {
        return "MoreThreads(threads=" + this.threads + ", hasMoreThreads=" + this.hasMoreThreads + ")";
    }
}
