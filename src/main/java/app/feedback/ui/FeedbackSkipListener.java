/*
 * Handles the skip click on the article feedback screen: it reports a KB_ARTICLE_FEEDBACK_SKIP
 * click for the KB_FEEDBACK screen and then closes the activity.
 */
package app.feedback.ui;

import android.view.View;

import com.zoho.desk.asap.common.utils.ZDeskEvents;
import com.zoho.desk.asap.kb.activities.KBArticleFeedbackActivity;

public final class FeedbackSkipListener implements View.OnClickListener {
    public final KBArticleFeedbackActivity activity;

    public FeedbackSkipListener(KBArticleFeedbackActivity kBArticleFeedbackActivity) {
        this.activity = kBArticleFeedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        KBArticleFeedbackActivity kBArticleFeedbackActivity = this.activity;
        ZDeskEvents.ScreenName screenName = ZDeskEvents.ScreenName.KB_FEEDBACK;
        ZDeskEvents.Event event = ZDeskEvents.Event.CLICK;
        ZDeskEvents.ActionName actionName = ZDeskEvents.ActionName.KB_ARTICLE_FEEDBACK_SKIP;
        // The event call comes before finish(); i goes through String.valueOf, l passes unchanged
        // and the third argument is null.
        kBArticleFeedbackActivity.triggerAnEvent(screenName, event, null, actionName, String.valueOf(kBArticleFeedbackActivity.i), kBArticleFeedbackActivity.l);
        kBArticleFeedbackActivity.finish();
    }
}
