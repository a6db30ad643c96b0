package providers;

import android.net.Uri;

/** The messages path of ChatsProvider. */
public final class MessagesProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://" + ChatsProvider.AUTHORITY + "/messages");
    public static final Uri contentUri = CONTENT_URI;

    private MessagesProvider() {
    }
}
