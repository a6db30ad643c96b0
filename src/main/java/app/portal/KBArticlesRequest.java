/*
 * Lists knowledge-base articles, with a flag for including subcategories. run lets the base run go
 * first and returns if error is set. Otherwise it passes params, the flag and access token to
 * apiService.a and enqueues the call with a KBArticlesAdapter, which reports through
 * articlesCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.ArticlesCallback;

import java.util.HashMap;

/**
 * Articles List Api Call Wrapper
 *
 */
public final class KBArticlesRequest extends BaseRequest {

    public final boolean includeSubCategories;
    public final ArticlesCallback articlesCallback;

    public KBArticlesRequest(ArticleInstance instance, HashMap params, ZDPortalCallback portalCallback, boolean includeSubCategories, ArticlesCallback articlesCallback) {
        super(instance, params, portalCallback);
        this.includeSubCategories = includeSubCategories;
        this.articlesCallback = articlesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // The flag is passed between params and token, the order this overload of a takes.
        DeskApiClient.apiService.a(params, includeSubCategories, accessToken)
                .enqueue(new KBArticlesAdapter(this));
    }
}
