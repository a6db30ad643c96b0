package model;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;

/**
 * One item of the chat's list: a message, a file or a link preview. isFollowUp marks an item of
 * the same author as the one before it, isMiddle one that the same author's item also follows.
 */
public abstract class ChatEventUi {
    public final String id;
    public final ChatEventType type;
    public final ChatEventStatus status;
    public final AuthorUi author;
    public final boolean isFollowUp;
    public final boolean isMiddle;
    public final boolean canReplaceTyping;

    protected ChatEventUi(String id, ChatEventType type, ChatEventStatus status, AuthorUi author, boolean isFollowUp,
            boolean isMiddle, boolean canReplaceTyping) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.author = author;
        this.isFollowUp = isFollowUp;
        this.isMiddle = isMiddle;
        this.canReplaceTyping = canReplaceTyping;
    }

    /** The item itself, as the list's media clicks hand it on. */
    public final ChatEventUi getMedia() {
        return this;
    }

    public final boolean hasSameContent(ChatEventUi other) {
        return equals(other);
    }
}
