/*
 * Immutable value grouping a subject, thread info, a list of threads, draft and more-threads
 * flags, and a map of linked article ids. Equality covers all six fields, using null-safe
 * comparison for the object fields, and hashCode folds them in the same order with the multiplier
 * 31.
 */
package app.beacon.conversation;

import com.melvinia.beacon.internal.domain.model.ThreadInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConversationUi {

    public final String subject;

    public final ThreadInfo threadInfo;

    public final List threads;

    public final boolean hasDraft;

    public final boolean hasMoreThreads;

    public final Map linkedArticleIds;

    /**
     * threads is accepted as an ArrayList but stored and exposed as a plain List. Only subject and
     * linkedArticleIds are null-checked.
     */
    public ConversationUi(String subject, ThreadInfo threadInfo, ArrayList threads, boolean hasDraft, boolean hasMoreThreads, Map linkedArticleIds) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(linkedArticleIds, "linkedArticleIds");

        this.subject = subject;
        this.threadInfo = threadInfo;
        this.threads = threads;
        this.hasDraft = hasDraft;
        this.hasMoreThreads = hasMoreThreads;
        this.linkedArticleIds = linkedArticleIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ConversationUi)) return false;

        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(subject, ((ConversationUi) other).subject)) return false;
        if (!Intrinsics.areEqual(threadInfo, ((ConversationUi) other).threadInfo)) return false;
        if (!Intrinsics.areEqual(threads, ((ConversationUi) other).threads)) return false;
        if (hasDraft != ((ConversationUi) other).hasDraft) return false;
        if (hasMoreThreads != ((ConversationUi) other).hasMoreThreads) return false;
        if (!Intrinsics.areEqual(linkedArticleIds, ((ConversationUi) other).linkedArticleIds)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = subject.hashCode();
        result = result * 31 + threadInfo.hashCode();
        result = result * 31 + threads.hashCode();
        // Each boolean adds 1 when true and 0 when false before the next multiply by 31.
        result = result * 31 + (hasDraft ? 1 : 0);
        result = result * 31 + (hasMoreThreads ? 1 : 0);
        result = result * 31 + linkedArticleIds.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "ConversationUi(subject=" + subject + ", threadInfo=" + threadInfo + ", threads=" + threads + ", hasDraft=" + hasDraft + ", hasMoreThreads=" + hasMoreThreads + ", linkedArticleIds=" + linkedArticleIds + ")";
    }
}
