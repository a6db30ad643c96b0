/*
 * View event requesting a further page of threads for a conversation, identified by conversation
 * id and page number.
 */
package app.chat.action;

import events.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class GetMoreConversationThreads extends ViewEvent {

    public final String conversationId;
    public final int page;

    public GetMoreConversationThreads(String conversationId, int page) {
        this.conversationId = conversationId;
        this.page = page;
    }

    public int hashCode() {
        // The page is added directly after the id hash is multiplied by 31. For example, id hash
        // 10 and page 2 give 312. The constructor does no null check on the id this relies on.
        return (this.conversationId.hashCode() * 31) + this.page;
    }

    public String toString() {
        return "GetMoreConversationThreads(conversationId=" + this.conversationId + ", page=" + this.page + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetMoreConversationThreads)) {
            return false;
        }
        GetMoreConversationThreads getMoreConversationThreads = (GetMoreConversationThreads) obj;
        if (!Intrinsics.areEqual(this.conversationId, getMoreConversationThreads.conversationId)) {
            return false;
        }
        // The same id with a different page is a different request, so both fields must match.
        if (this.page != getMoreConversationThreads.page) {
            return false;
        }
        return true;
    }
}
