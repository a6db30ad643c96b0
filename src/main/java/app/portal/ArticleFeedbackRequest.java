package app.portal;

import com.google.gson.f_2;
import com.google.gson.n_2;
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
    /**
     * Held by reference, so entries changed before run() are what gets serialized.
     */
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
        // The base step runs first; an error already set on this request, for example by a failed
        // SDK init, stops the call here.
        super.run();
        if (error != null) {
            return;
        }
        // Serialize the feedback map and read it back as a JSON body
        f_2 gson = new f_2();
        DeskApiClient.apiService.a(articleId, locale, (n_2) gson.c(n_2.class, gson.j(feedback)), params, accessToken)
                .f(new FeedbackCallbackAdapter(this));
    }
}
