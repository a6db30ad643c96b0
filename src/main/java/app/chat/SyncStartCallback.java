/*
 * Callback for a portal sync that opens the chat in the given activity when the sync succeeds, but
 * only if startChat was true at creation. Errors and server-hit notices are ignored.
 */
package app.chat;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.chat.ZDPortalChat;

public final class SyncStartCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final boolean startChat;
    public final Activity activity;

    public SyncStartCallback(Activity activity, boolean startChat) {
        this.startChat = startChat;
        this.activity = activity;
    }

    @Override
    public final void onASAPSyncSuccess() {
        if (this.startChat) {
            ZDPortalChat.startChatAfterCheck(this.activity, true);
        }
    }

    @Override
    public final void onException(ZDPortalException exception) {
    }

    @Override
    public final void serverHitNeeded() {
    }
}
