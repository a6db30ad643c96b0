/*
 * Forwards an article-details call's outcome to callback15 of the owning ArticleDetailsRequest. On
 * success the result is cast to KBArticle and passed to onArticleDetailsDownloaded. On failure the
 * ZDPortalException is passed to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.KBArticle;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Article Details Api Call Wrapper
 *
 */
public final class KBArticleDetailsAdapter extends c_2 {

    public final ArticleDetailsRequest owner;

    public KBArticleDetailsAdapter(ArticleDetailsRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.callback15.onArticleDetailsDownloaded((KBArticle) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.callback15.onException(exception);
    }
}
