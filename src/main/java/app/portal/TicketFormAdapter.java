/*
 * Relays a ticket form response to the owning TicketFormRequest's formCallback: success as a
 * TicketForm, failure as the unchanged exception.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.util.c_2;

public final class TicketFormAdapter extends c_2 {

    public final TicketFormRequest owner;

    public TicketFormAdapter(TicketFormRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        // Another result type throws ClassCastException; null is forwarded.
        TicketForm form = (TicketForm) result;
        owner.formCallback.onTicketFormDownloaded(form);
    }

    @Override
    public final void onFailure(ZDPortalException exception) {
        owner.formCallback.onException(exception);
    }

}
