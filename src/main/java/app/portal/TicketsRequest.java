/*
 * Lists tickets with no id of its own, sending only params and accessToken through the service's u
 * method. run stops when BaseRequest.run leaves error set; otherwise TicketsCallbackAdapter
 * reports the outcome to callback6.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketsRequest extends BaseRequest {
    public final ZDPortalCallback.TicketsCallback callback6;

    public TicketsRequest(PortalClient portalClient, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.TicketsCallback ticketsCallback) {
        super(portalClient, hashMap, zDPortalCallback);
        this.callback6 = ticketsCallback;
    }

    @Override // app.portal.BaseRequest
    public final void run() {
        super.run();
        if (this.error != null) {
            return;
        }
        DeskApiClient.apiService.u(this.params, this.accessToken).enqueue(new TicketsCallbackAdapter(this));
    }
}
