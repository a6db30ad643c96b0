/*
 * Edits one ticket thread with a ready JSON body, the ticket id and the thread id. run lets the
 * base run go first and returns if error is set. Otherwise it passes the body, both ids, params
 * and access token to apiService.c. The call is enqueued with a TicketThreadDetailsAdapter, which
 * reports through threadDetailsCallback.
 */
package app.portal;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.ThreadDetailsCallback;

import java.util.HashMap;

/**
 * Edits a ticket thread.
 *
 */
public final class ThreadDetailsPayloadRequest extends BaseRequest {

    public final String ticketId;
    public final String threadId;
    /**
     * Same callback type as TicketThreadDetailsRequest, so callers get an edited thread through
     * the same onThreadDetailsCallback.
     */
    public final ThreadDetailsCallback threadDetailsCallback;
    public final JsonObject body;

    public ThreadDetailsPayloadRequest(PortalClient portalClient, HashMap params, ZDPortalCallback portalCallback, JsonObject body, String ticketId, String threadId, ThreadDetailsCallback threadDetailsCallback) {
        super(portalClient, params, portalCallback);
        this.body = body;
        this.ticketId = ticketId;
        this.threadId = threadId;
        this.threadDetailsCallback = threadDetailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.c(body, ticketId, threadId, params, accessToken)
                .enqueue(new TicketThreadDetailsAdapter(this));
    }
}
