/*
 * Fetches a knowledge-base category by id asynchronously: the id given at construction is sent
 * with params and the access token, and KBCategoryResponseHandler passes the KBCategory or
 * exception to callback21.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.KBCategory;

import java.util.HashMap;

import retrofit2.Call;

public final class KBCategoryRequest extends BaseRequest {

    public final ZDPortalCallback.KBCategoryCallback callback21;

    public final String categoryId;

    public KBCategoryRequest(ArticleInstance category, HashMap params, ZDPortalCallback callback, ZDPortalCallback.KBCategoryCallback callback21, String categoryId2) {
        super(category, params, callback);
        this.callback21 = callback21;
        // The constructor argument categoryId2 is stored here and is the only id this request
        // sends.
        this.categoryId = categoryId2;
    }

    @Override
    public void run() {
        super.run();
        // A base-run error returns before the call is built, so callback21 gets nothing from this
        // path.
        if (error != null) {
            return;
        }
        KBCategoryResponseHandler handler = new KBCategoryResponseHandler(this);
        Call<KBCategory> call = DeskApiClient.apiService.a(categoryId, params, accessToken);

        call.enqueue(handler);
    }
}
