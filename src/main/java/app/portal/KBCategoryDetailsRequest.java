/*
 * Fetches one knowledge-base category as a KBCategory asynchronously; unlike KBCategoryRequest no
 * category id is passed to the call, only params and the access token, and
 * KBCategoryDetailsResponseHandler reports through callback28.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBCategory;

import java.util.HashMap;

import retrofit2.Call;

public final class KBCategoryDetailsRequest extends BaseRequest {
    public final ZDPortalCallback.KBCategoryCallback callback28;

    public KBCategoryDetailsRequest(ArticleInstance category, HashMap params, ZDPortalCallback callback, ZDPortalCallback.KBCategoryCallback callback28) {
        super(category, params, callback);
        this.callback28 = callback28;
    }

    @Override
    public void run() {
        super.run();
        // An error from the base run ends run before the handler or call is built.
        if (error != null) {
            return;
        }
        KBCategoryDetailsResponseHandler handler = new KBCategoryDetailsResponseHandler(this);

        Call<KBCategory> call = DeskApiClient.apiService.c(params, accessToken);
        call.enqueue(handler);
    }
}
