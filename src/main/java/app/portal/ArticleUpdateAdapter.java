/*
 * Reports an article vote request's outcome to the owner's callback2: success discards the result
 * object and calls onArticleUpdated, failure forwards the exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.c_2;

public final class ArticleUpdateAdapter extends c_2 {

    public final ArticleVoteRequest owner;

    public ArticleUpdateAdapter(ArticleVoteRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        owner.callback2.onArticleUpdated();
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.callback2.onException(exception);
    }
}
