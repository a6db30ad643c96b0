/*
 * Fetches the details of one thread of a ticket. run lets the base run go first and returns if
 * error is set. Otherwise it passes the ticket id, thread id, params and access token to
 * apiService.h and enqueues the call with a ThreadDetailsAdapter, which reports through
 * threadDetailsCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.ThreadDetailsCallback;

import java.util.HashMap;

/**
 * Threads Details Api Call Wrapper
 *
 */
public final class TicketThreadDetailsRequest extends BaseRequest {

    public final String ticketId;
    public final String threadId;
    public final ThreadDetailsCallback threadDetailsCallback;

    public TicketThreadDetailsRequest(PortalClient portalClient, HashMap params, ZDPortalCallback portalCallback, String ticketId, String threadId, ThreadDetailsCallback threadDetailsCallback) {
        super(portalClient, params, portalCallback);
        this.ticketId = ticketId;
        this.threadId = threadId;
        this.threadDetailsCallback = threadDetailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A set error means SDK init or the token fetch failed, so the call is skipped.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.h(ticketId, threadId, params, accessToken)
                .enqueue(new ThreadDetailsAdapter(this));
    }
}
