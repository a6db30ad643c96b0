/*
 * Relays a ticket comment response to the owning TicketCommentTask's commentCallback: success as a
 * TicketComment, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketCommentAdapter extends c_2 {

    public final TicketCommentTask owner;

    public TicketCommentAdapter(TicketCommentTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Another result type throws ClassCastException; null reaches onTicketComment as null.
        TicketComment comment = (TicketComment) result;
        owner.commentCallback.onTicketComment(comment);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.commentCallback.onException(exception);
    }

}
