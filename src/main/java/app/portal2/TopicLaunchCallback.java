/*
 * Opens a community topic's details for the held activity once an ASAP sync succeeds, using the
 * topic id given to the constructor; sync exceptions and the server-hit notice are ignored.
 */
package app.portal2;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_community.ZDPortalCommunity;

public final class TopicLaunchCallback implements ZDPortalCallback.ASAPSyncCallback {
    public final Activity activity;
    public final String topicId;

    public TopicLaunchCallback(Activity activity, String str) {
        this.activity = activity;
        this.topicId = str;
    }

    @Override
    public final void onASAPSyncSuccess() {
        String str = this.topicId;
        Activity activity = this.activity;
        ZDPortalCommunity.startTopicDetailsAfterCheck(activity, str, true);
    }

    @Override
    public final void onException(ZDPortalException zDPortalException) {
    }

    @Override
    public final void serverHitNeeded() {
    }
}
