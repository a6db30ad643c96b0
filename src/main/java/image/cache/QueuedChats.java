package image.cache;

import java.util.ArrayList;

/** The visitors (by id) whose chats wait in the queue. */
public final class QueuedChats {
    public static final ArrayList ids = new ArrayList();

    private QueuedChats() {
    }
}
