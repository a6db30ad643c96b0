/*
 * Fetches article details asynchronously: run lets the base request prepare params and the access
 * token, then, only if no error was recorded, enqueues the API call and hands its outcome to a
 * KBArticleDetailsAdapter built around this request.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleDetailsRequest extends BaseRequest {

    public final ZDPortalCallback.ArticleDetailsCallback callback15;

    public ArticleDetailsRequest(ArticleInstance articleInstance, HashMap params, ZDPortalCallback callback, ZDPortalCallback.ArticleDetailsCallback callback15) {
        super(articleInstance, params, callback);
        this.callback15 = callback15;
    }

    @Override
    public void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.e(params, accessToken).enqueue(new KBArticleDetailsAdapter(this));
    }
}
