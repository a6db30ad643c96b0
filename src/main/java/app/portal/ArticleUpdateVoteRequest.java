/*
 * Sends one article vote as a queued service call and reports through callback8. run lets
 * BaseRequest.run prepare the request first. If that leaves error set, run returns with nothing
 * sent. Otherwise it passes articleId, vote, params and accessToken to the service's e method and
 * enqueues ArticleUpdateCallbackAdapter for the outcome.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleUpdateVoteRequest extends BaseRequest {
    public final String articleId;
    public final ZDPortalCallback.ArticleUpdateVoteCallback callback8;
    public final String vote;

    public ArticleUpdateVoteRequest(ArticleInstance articleInstance, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, String str2, ZDPortalCallback.ArticleUpdateVoteCallback articleUpdateVoteCallback) {
        super(articleInstance, hashMap, zDPortalCallback);
        this.articleId = str;
        this.vote = str2;
        this.callback8 = articleUpdateVoteCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        com.zoho.desk.asap.api.b_2 service = DeskApiClient.apiService;
        service.e(this.articleId, this.vote, this.params, this.accessToken).enqueue(new ArticleUpdateCallbackAdapter(this));
    }
}
