/*
 * Fetches a ticket thread asynchronously, sending a Gson JsonObject body along with the ticket id,
 * params and access token; ThreadDetailsResponseHandler later gives the TicketThread or exception
 * to callback25.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ThreadDetailsRequest extends BaseRequest {

    public final com.google.gson.JsonObject body;

    public final String ticketId;

    public final ZDPortalCallback.ThreadDetailsCallback callback25;

    public ThreadDetailsRequest(PortalClient portal, HashMap params, ZDPortalCallback callback, com.google.gson.JsonObject body, String ticketId, ZDPortalCallback.ThreadDetailsCallback callback25) {
        super(portal, params, callback);
        this.body = body;
        this.ticketId = ticketId;
        this.callback25 = callback25;
    }

    @Override
    public void run() {
        super.run();
        // On a base-run error the body is never sent and callback25 is not called from here.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.c(body, ticketId, params, accessToken).enqueue(new ThreadDetailsResponseHandler(this));
    }
}
