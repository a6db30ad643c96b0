/*
 * Lists the threads of one ticket. run lets the base run go first and returns if error is set.
 * Otherwise it passes the ticket id, params and access token to apiService.m and enqueues the call
 * with a ThreadsAdapter, which reports through threadsCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.ThreadsCallback;

import java.util.HashMap;

/**
 * Threads List Api Call Wrapper
 *
 */
public final class TicketThreadsRequest extends BaseRequest {

    public final String ticketId;
    public final ThreadsCallback threadsCallback;

    public TicketThreadsRequest(PortalClient portalClient, HashMap params, ZDPortalCallback portalCallback, String ticketId, ThreadsCallback threadsCallback) {
        super(portalClient, params, portalCallback);
        this.ticketId = ticketId;
        this.threadsCallback = threadsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.m(ticketId, params, accessToken)
                .enqueue(new ThreadsAdapter(this));
    }
}
