/*
 * Completes the call ArticleUpdateVoteRequest enqueues by reporting to its callback8: onFailure
 * passes the ZDPortalException to onException, and onSuccess calls onArticleUpdated without
 * reading the success object, so no reply data reaches the caller.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

public final class ArticleUpdateCallbackAdapter extends c_2 {
    public final ArticleUpdateVoteRequest request;

    public ArticleUpdateCallbackAdapter(ArticleUpdateVoteRequest articleUpdateVoteRequest) {
        this.request = articleUpdateVoteRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.callback8.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.callback8.onArticleUpdated();
    }
}
