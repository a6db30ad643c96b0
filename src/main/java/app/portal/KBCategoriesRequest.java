/*
 * Lists knowledge-base categories. run lets the base run go first and returns if error is set.
 * Otherwise it builds a KbCategoriesAdapter over this request and enqueues apiService.b, which is
 * called with only params and access token.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.KBCategoriesCallback;

import java.util.HashMap;

/**
 * Categories List Api Call Wrapper
 *
 */
public final class KBCategoriesRequest extends BaseRequest {

    public final KBCategoriesCallback categoriesCallback;

    public KBCategoriesRequest(ArticleInstance instance, HashMap params, ZDPortalCallback portalCallback, KBCategoriesCallback kbCategoriesCallback) {
        super(instance, params, portalCallback);
        this.categoriesCallback = kbCategoriesCallback;
    }

    @Override
    public final void run() {
        super.run();
        // error is set by a failed SDK init or token fetch; then no call is made.
        if (error != null) {
            return;
        }
        KbCategoriesAdapter adapter = new KbCategoriesAdapter(this);
        DeskApiClient.apiService.b(params, accessToken).enqueue(adapter);
    }
}
