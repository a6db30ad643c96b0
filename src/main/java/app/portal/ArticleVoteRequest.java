/*
 * Holds an article id, a vote string and a vote callback for one queued service call. run reads
 * params and accessToken only after BaseRequest.run returns with error still null; otherwise it
 * returns with no call made. The call goes through the service's d method, and
 * ArticleUpdateAdapter receives its outcome.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleVoteRequest extends BaseRequest {
    public final String articleId;
    public final ZDPortalCallback.ArticleUpdateVoteCallback callback2;
    public final String vote;

    public ArticleVoteRequest(ArticleInstance articleInstance, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, String str2, ZDPortalCallback.ArticleUpdateVoteCallback articleUpdateVoteCallback) {
        super(articleInstance, hashMap, zDPortalCallback);
        this.articleId = str;
        this.vote = str2;
        this.callback2 = articleUpdateVoteCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        com.zoho.desk.asap.api.b_2 service = DeskApiClient.apiService;
        service.d(this.articleId, this.vote, this.params, this.accessToken).enqueue(new ArticleUpdateAdapter(this));
    }
}
