package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

import java.util.HashMap;

/**
 * One API call: its client, query parameters and callback, and what the client sets before the
 * call (the token, the portal id, or an error that stops the call).
 */
public abstract class BaseRequest implements Runnable {

    public final DeskApiClient client;
    public HashMap params;
    public final ZDPortalCallback callback;
    public String accessToken;
    public String portalId;
    public ZDPortalException error;

    public BaseRequest(DeskApiClient client, HashMap params, ZDPortalCallback callback) {
        this.client = client;
        this.params = params;
        this.callback = callback;
    }

    /**
     * Completes the parameters; an error set before the call goes to the callback, and the
     * subclass then makes no call.
     */
    @Override
    public void run() {
        if (params == null) {
            params = new HashMap();
        }
        if (portalId != null) {
            params.put("portalId", portalId);
        }
        if (error != null && callback != null) {
            callback.onException(error);
        }
    }
}
