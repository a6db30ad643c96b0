/*
 * Forwards an articles-list call's outcome to the owning request's articlesCallback. On success
 * the result is cast to KBArticlesList and passed to onArticlesDownloaded. On failure the
 * exception is passed to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticlesList;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Articles List Api Call Wrapper
 *
 */
public final class KBArticlesAdapter extends c_2 {

    public final KBArticlesRequest owner;

    public KBArticlesAdapter(KBArticlesRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.articlesCallback.onArticlesDownloaded((KBArticlesList) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.articlesCallback.onException(exception);
    }
}
