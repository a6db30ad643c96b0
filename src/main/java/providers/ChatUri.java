package providers;

import android.net.Uri;

/** The notifications path of ChatsProvider. */
public final class ChatUri {
    public static final Uri CONTENT_URI = Uri.parse("content://" + ChatsProvider.AUTHORITY + "/notifications");

    private ChatUri() {
    }
}
