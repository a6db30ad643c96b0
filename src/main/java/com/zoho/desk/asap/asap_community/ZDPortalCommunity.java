package com.zoho.desk.asap.asap_community;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.asap_community.activities.CommunityTopicDetailsActivity;

/**
 * Opens the community's screens once the portal is synced.
 */
public class ZDPortalCommunity {

    /** Opens the details of the topic topicId. */
    public static void startTopicDetailsAfterCheck(Activity activity, String topicId, boolean fromSync) {
        Intent intent = new Intent(activity, CommunityTopicDetailsActivity.class);
        intent.putExtra("topicId", topicId);
        activity.startActivity(intent);
    }
}
