/*
 * Fetches one article's attachments for a session. run performs the inherited BaseRequest setup,
 * then builds the call from articleId, sessionId and the inherited params and accessToken, and
 * enqueues it with an adapter reporting to attachmentsCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleAttachmentsTask extends BaseRequest {

    public final String articleId;
    public final String sessionId;
    public final ZDPortalCallback.ArticleAttachmentsCallback attachmentsCallback;

    public ArticleAttachmentsTask(ArticleInstance instance, HashMap optionsHash, ZDPortalCallback serviceCallback, String articleId, String sessionId, ZDPortalCallback.ArticleAttachmentsCallback attachmentsCallback) {
        super(instance, optionsHash, serviceCallback);
        this.articleId = articleId;
        this.sessionId = sessionId;
        this.attachmentsCallback = attachmentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An error left by the setup stops the run here, so no call is built.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.c(articleId, sessionId, params, accessToken).enqueue(new ArticleAttachmentsAdapter(this));
    }

}
