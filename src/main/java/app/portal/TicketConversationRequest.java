/*
 * Fetches the conversations of one ticket, with a flag for including content. run lets the base
 * run go first and returns if error is set. Otherwise it passes the ticket id, params, access
 * token and flag to apiService.a and enqueues the call with a ConversationCallbackAdapter given
 * this request.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.TicketConversationCallback;

import java.util.HashMap;

/**
 * Conversations Api Call Wrapper
 *
 */
public final class TicketConversationRequest extends BaseRequest {

    public final String ticketId;
    public final boolean includeContent;
    public final TicketConversationCallback conversationCallback;

    public TicketConversationRequest(PortalClient instance, HashMap params, ZDPortalCallback portalCallback, String ticketId, boolean includeContent, TicketConversationCallback conversationCallback) {
        super(instance, params, portalCallback);
        this.ticketId = ticketId;
        this.includeContent = includeContent;
        this.conversationCallback = conversationCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (error != null) {
            return;
        }
        // Here the flag comes last, after the token, which is how this overload of a is matched.
        DeskApiClient.apiService.a(ticketId, params, accessToken, includeContent)
                .enqueue(new ConversationCallbackAdapter(this));
    }
}
