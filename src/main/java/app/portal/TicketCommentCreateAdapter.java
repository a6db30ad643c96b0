/*
 * Relays a ticket comment response to the owning TicketCommentRequest's callback3: success as a
 * TicketComment through onTicketComment, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketCommentCreateAdapter extends c_2 {

    public final TicketCommentRequest owner;

    public TicketCommentCreateAdapter(TicketCommentRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Another result type throws ClassCastException; null is passed on.
        TicketComment comment = (TicketComment) result;
        owner.callback3.onTicketComment(comment);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.callback3.onException(exception);
    }
}
