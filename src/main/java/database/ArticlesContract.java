package database;

import providers.ChatsProvider;

import android.net.Uri;

/** The articles path of ChatsProvider. */
public final class ArticlesContract {
    public static final Uri CONTENT_URI = Uri.parse("content://" + ChatsProvider.AUTHORITY + "/articles");

    private ArticlesContract() {
    }
}
