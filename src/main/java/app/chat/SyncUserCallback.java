/*
 * After a successful portal sync, passes the stored chat user's details to the chat, but only once
 * chat initialization is done; otherwise the details are dropped. Errors and server-hit notices
 * are ignored.
 */
package app.chat;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.chat.ChatUtil;
import com.zoho.desk.chat.ZDPortalChat;
import com.zoho.desk.chat.ZDPortalChatUser;

public final class SyncUserCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final ZDPortalChatUser user;

    public SyncUserCallback(ZDPortalChatUser user) {
        this.user = user;
    }

    @Override
    public final void onASAPSyncSuccess() {
        if (ChatUtil.getInstance().isChatInitDone()) {
            ZDPortalChat.setUserDetailsAfterCheck(this.user);
        }
    }

    @Override
    public final void onException(ZDPortalException exception) {
    }

    @Override
    public final void serverHitNeeded() {
    }
}
