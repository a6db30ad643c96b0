/*
 * Reports an ArticleFeedbackRequest's finished call to its feedbackCallback: onFailure forwards
 * the ZDPortalException to onException, and onSuccess calls onFeedbackPosted without reading the
 * success object, so the caller only learns that the post went through.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

public final class FeedbackCallbackAdapter extends c_2 {
    public final ArticleFeedbackRequest request;

    public FeedbackCallbackAdapter(ArticleFeedbackRequest articleFeedbackRequest) {
        this.request = articleFeedbackRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.feedbackCallback.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.feedbackCallback.onFeedbackPosted();
    }
}
