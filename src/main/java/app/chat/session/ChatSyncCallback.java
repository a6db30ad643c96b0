/*
 * Sync callback that remembers an activity and a flag. Only a successful sync acts, calling
 * ZDUtil.checkAndShow on that activity when the flag is set.
 */
package app.chat.session;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.livechat.ZDUtil;

public final class ChatSyncCallback implements ZDPortalCallback.ASAPSyncCallback {

    public final boolean showChatOnSuccess;

    public final Activity activity;

    public ChatSyncCallback(Activity activity, boolean showChatOnSuccess) {
        this.showChatOnSuccess = showChatOnSuccess;
        this.activity = activity;
    }

    @Override
    public final void onASAPSyncSuccess() {
        // With showChatOnSuccess false, a successful sync does nothing. When it is true, true is
        // passed as checkAndShow's second argument.
        if(showChatOnSuccess){
            ZDUtil.checkAndShow(activity, true);
        }
    }

    @Override
    public final void onException(ZDPortalException exception) {

    }

    @Override
    public final void serverHitNeeded() {

    }
}
