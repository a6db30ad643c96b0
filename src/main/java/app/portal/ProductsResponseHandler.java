/*
 * Delivers the products reply to callback16: success casts the object to ProductsList and passes
 * it on, and failure hands over the exception untouched.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ProductsList;

public final class ProductsResponseHandler extends com.zoho.desk.asap.api.util.c_2 {
    public final ProductsRequest request;

    public ProductsResponseHandler(ProductsRequest request) {
        this.request = request;
    }
    @Override
    public void onSuccess(Object object) {
        // A non-null object of another type makes this cast throw ClassCastException.
        ProductsList productList = (ProductsList) object;
        request.callback16.onProductsDownloaded(productList);
    }

    @Override
    public void onFailure(ZDPortalException ZDPortalException) {
        request.callback16.onException(ZDPortalException);
    }
}
