/*
 * Maps topic type strings to drawable resources through two static lookups, and offers a shared
 * instance, created on first request, that holds a configuration and two flags that start false.
 */
package app.community.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration;

import androidx.core.content.ContextCompat;

public final class TopicTypeIcons {
    public static TopicTypeIcons instance;
    public ZDPCommunityConfiguration configuration;
    public boolean isEnabled = false;
    public boolean isLoaded = false;

    /**
     * The match is case-sensitive and the literal is the receiver of equals, so null, PROBLEM and
     * any unlisted type all fall through to the problem icon.
     */
    public static int getTopicTypeIcon(String str) {
        return "DISCUSSION".equals(str) ? R.drawable.ic_topic_type_discussion : "ANNOUNCEMENT".equals(str) ? R.drawable.ic_topic_type_announcement : "QUESTION".equals(str) ? R.drawable.ic_topic_type_question : "IDEA".equals(str) ? R.drawable.ic_topic_type_idea : R.drawable.ic_topic_type_problem;
    }

    /**
     * The match is case-insensitive, but str must be non-null; ANNOUNCEMENT and any unknown type
     * keep the question action icon that i starts with.
     */
    public static Drawable getTopicTypeDrawable(Context context, String str) {
        int i = R.drawable.ic_action_topic_type_question;
        if (str.equalsIgnoreCase("DISCUSSION")) {
            i = R.drawable.ic_action_topic_type_discussion;
        } else if (str.equalsIgnoreCase("IDEA")) {
            i = R.drawable.ic_action_topic_type_idea;
        } else if (str.equalsIgnoreCase("PROBLEM")) {
            i = R.drawable.ic_action_topic_type_problem;
        }
        return ContextCompat.getDrawable(context, i);
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static TopicTypeIcons getInstance() {
        if (instance == null) {
            instance = new TopicTypeIcons();
        }
        return instance;
    }
}
