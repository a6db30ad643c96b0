package com.zoho.desk.asap.asap_community;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.activities.DeskNavigationActivity;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.asap_community.activities.CommunityTopicDetailsActivity;

import app.portal2.CommunityLaunchCallback;
import app.portal2.PermalinkLaunchCallback;
import app.portal2.TopicLaunchCallback;

/**
 * Opens the community's screens once the portal is synced.
 */
public class ZDPortalCommunity {

    /** The community: its categories and topics. */
    public static void show(Activity activity) {
        ZohoDeskAPIImpl.getInstance(activity).checkASAPSync(new CommunityLaunchCallback(activity));
    }

    /** One topic by its id. */
    public static void showTopic(Activity activity, String topicId) {
        ZohoDeskAPIImpl.getInstance(activity).checkASAPSync(new TopicLaunchCallback(activity, topicId));
    }

    /** One topic by its permalink; with showCommunity the community opens under it. */
    public static void showTopicWithPermalink(Activity activity, String permalink, boolean showCommunity) {
        ZohoDeskAPIImpl.getInstance(activity).checkASAPSync(new PermalinkLaunchCallback(activity, permalink, showCommunity));
    }

    public static void startCommunityAfterCheck(Activity activity, boolean fromSync) {
        Intent intent = new Intent(activity, DeskNavigationActivity.class);
        intent.putExtra("moduleToBeOpened", 1);
        activity.startActivity(intent);
    }

    /** Opens the details of the topic topicId. */
    public static void startTopicDetailsAfterCheck(Activity activity, String topicId, boolean fromSync) {
        Intent intent = new Intent(activity, CommunityTopicDetailsActivity.class);
        intent.putExtra("topicId", topicId);
        activity.startActivity(intent);
    }

    /** The topic of the permalink (the server finds it by its permalink as by its id) opens by its id. */
    public static void startWithPermalinkAfterCheck(final Activity activity, String permalink, boolean showCommunity, final boolean fromSync) {
        if (showCommunity) {
            startCommunityAfterCheck(activity, fromSync);
        }
        ZDPortalCommunityAPI.getTopicDetails(new ZDPortalCallback.CommunityTopicDetailsCallback() {
            @Override
            public void onCommunityTopicDetailsDownloaded(CommunityTopic topic) {
                startTopicDetailsAfterCheck(activity, topic.getId(), fromSync);
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        }, permalink, null);
    }
}
