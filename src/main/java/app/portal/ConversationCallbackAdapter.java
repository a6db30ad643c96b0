/*
 * Reports a TicketConversationRequest's finished call to its conversationCallback: a failure's
 * ZDPortalException goes to onException, and a success is cast to TicketConversation and passed to
 * onConversationDownloaded. A success object of any other type fails the cast before the callback
 * is reached.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.util.c_2;

public final class ConversationCallbackAdapter extends c_2 {
    public final TicketConversationRequest request;

    public ConversationCallbackAdapter(TicketConversationRequest ticketConversationRequest) {
        this.request = ticketConversationRequest;
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onFailure(ZDPortalException zDPortalException) {
        this.request.conversationCallback.onException(zDPortalException);
    }

    @Override // com.zoho.desk.asap.api.util.c_2
    public final void onSuccess(Object obj) {
        this.request.conversationCallback.onConversationDownloaded((TicketConversation) obj);
    }
}
