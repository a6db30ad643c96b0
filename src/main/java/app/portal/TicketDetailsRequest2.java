/*
 * Fetches ticket details asynchronously by sending a Gson JsonObject body with the ticket id,
 * params and access token; a TicketDetailsAdapter built from this request handles the reply for
 * callback13.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketDetailsRequest2 extends BaseRequest {
    public final com.google.gson.JsonObject body;

    public final String ticketId;

    public final ZDPortalCallback.TicketDetailsCallback callback13;

    public TicketDetailsRequest2(PortalClient portal, HashMap params, ZDPortalCallback callback, com.google.gson.JsonObject body, String ticketId, ZDPortalCallback.TicketDetailsCallback callback13) {
        super(portal, params, callback);
        this.body = body;
        this.ticketId = ticketId;
        this.callback13 = callback13;
    }

    @Override
    public void run() {
        super.run();
        // A base-run error returns before the body is sent, so no adapter is created and
        // callback13 gets nothing from this path.
        if (error != null) {
            return;
        }

        DeskApiClient.apiService.b(body, ticketId, params, accessToken).enqueue(new TicketDetailsAdapter(this));
    }
}
