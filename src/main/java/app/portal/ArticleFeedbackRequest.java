/*
 * Sends feedback for one article in one locale and reports the result through the given callback.
 * run first lets the base run go. It returns at once if that, or an earlier step, left error set.
 * Otherwise it turns the feedback map into a Gson JsonObject and passes it to apiService.a with
 * the article id, locale, params and access token. The call is enqueued with a
 * FeedbackCallbackAdapter that is given this request.
 */
package app.portal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.ArticleFeedbackCallback;

import java.util.HashMap;

/**
 * Feedback Api Call Wrapper
 *
 */
public final class ArticleFeedbackRequest extends BaseRequest {

    public final String articleId;
    public final String locale;
    public final HashMap feedback;
    public final ArticleFeedbackCallback feedbackCallback;

    public ArticleFeedbackRequest(ArticleInstance instance, HashMap params, ZDPortalCallback portalCallback, String articleId, String locale, HashMap feedback, ArticleFeedbackCallback feedbackCallback) {
        super(instance, params, portalCallback);
        this.articleId = articleId;
        this.locale = locale;
        this.feedback = feedback;
        this.feedbackCallback = feedbackCallback;
    }

    @Override
    public final void run() {
        super.run();
        // error can already be set before run is called, as OAuthTokenFetchListener and
        // SdkInitCallback do on failure, so no call is made in that case.
        if (error != null) {
            return;
        }
        // Serialize the feedback map and read it back as a JSON body
        Gson gson = new Gson();
        DeskApiClient.apiService.a(articleId, locale, gson.fromJson(gson.toJson(feedback), JsonObject.class), params, accessToken)
                .enqueue(new FeedbackCallbackAdapter(this));
    }
}
