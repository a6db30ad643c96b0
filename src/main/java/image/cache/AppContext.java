package image.cache;

import android.content.Context;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

import providers.ChatUri;
import providers.ChatsProvider;
import providers.MessagesProvider;

import database.ArticlesContract;

/** The live chat's running launcher manager, which also holds the application and main handler. */
public final class AppContext {
    /** Set by ChatInitializer.initChat. */
    public static LauncherOverlayManager chatNotificationChannel;

    private AppContext() {
    }

    /** Removes every stored conversation, message, notification and article. */
    public static void clearAppData(Context context) {
        context.getContentResolver().delete(ChatsProvider.CONTENT_URI, null, null);
        context.getContentResolver().delete(MessagesProvider.CONTENT_URI, null, null);
        context.getContentResolver().delete(ChatUri.CONTENT_URI, null, null);
        context.getContentResolver().delete(ArticlesContract.CONTENT_URI, null, null);
    }
}
