/*
 * Loads a ProductsList asynchronously: after a base run with no error it enqueues a call built
 * from params and the access token, and ProductsResponseHandler forwards the list or the exception
 * to callback16.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.ProductsList;

import java.util.HashMap;

import retrofit2.Call;

public final class ProductsRequest extends BaseRequest {

    public final ZDPortalCallback.ProductsCallback callback16;

    public ProductsRequest(PortalClient portal, HashMap params, ZDPortalCallback callback, ZDPortalCallback.ProductsCallback callback16) {
        super(portal, params, callback);
        this.callback16 = callback16;
    }

    @Override
    public void run() {
        super.run();
        // On a base-run error no call is made and callback16 is not notified from here.
        if (error != null) {
            return;
        }
        Call<ProductsList> call = DeskApiClient.apiService.q(params, accessToken);

        call.enqueue(new ProductsResponseHandler(this));
    }
}
