package com.zoho.desk.asap.kb;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.activities.DeskNavigationActivity;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.kb.activities.KBArticleActivity;

import help.sync.HelpCenterSyncCallback;
import help.sync.KbPermalinkSyncCallback;

/**
 * Opens the knowledge base: the help center, or one article by its permalink.
 */
public class ZDPortalKB {

    /**
     * Where a search looks: everywhere, in the open category, or in the open section.
     */
    public enum SearchScope {
        ALL, CATEGORY, SECTION
    }

    /** The knowledge base, once the portal is synced. */
    public static void show(Activity activity) {
        ZohoDeskAPIImpl.getInstance(activity).checkASAPSync(new HelpCenterSyncCallback(activity));
    }

    /** One article by its permalink; with showHelpCenter the knowledge base opens under it. */
    public static void showArticleWithPermalink(Activity activity, String permalink, boolean showHelpCenter) {
        ZohoDeskAPIImpl.getInstance(activity).checkASAPSync(new KbPermalinkSyncCallback(activity, permalink, showHelpCenter));
    }

    public static void startHelpCenterAfterCheck(Activity activity, boolean fromSync) {
        Intent intent = new Intent(activity, DeskNavigationActivity.class);
        intent.putExtra("moduleToBeOpened", 0);
        activity.startActivity(intent);
    }

    public static void startKBWithPermalinkAfterCheck(Activity activity, String permalink, boolean showHelpCenter, boolean fromSync) {
        if (showHelpCenter) {
            startHelpCenterAfterCheck(activity, fromSync);
        }
        Intent intent = new Intent(activity, KBArticleActivity.class);
        intent.putExtra("articlePermalink", permalink);
        activity.startActivity(intent);
    }
}
