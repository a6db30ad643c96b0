package app.portal;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.b_2;

/**
 * SDK init callback for ASAP Portal SDK
 *
 */
public final class SdkInitCallback extends b_2 {

    public final boolean authenticate;
    public final boolean resolve;
    public final BaseRequest request;
    public final DeskApiClient client;

    @Override
    public void initFailure(ZDPortalException error) {
        request.error = error;
        request.run();
    }

    public SdkInitCallback(DeskApiClient apiClient, Context appContext, BaseRequest request, boolean authenticate, boolean resolve) {
        super(appContext);
        this.client = apiClient;
        this.request = request;
        this.authenticate = authenticate;
        this.resolve = resolve;
    }

    @Override
    public void initSuccess() {
        // The desk key is read from prefUtil at success time, not when the callback is built.
        client.authenticateAndRun(request, client.prefUtil.getDeskKey(), authenticate, resolve);
    }
}
