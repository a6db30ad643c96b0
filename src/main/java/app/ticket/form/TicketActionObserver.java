/*
 * Observer for two ticket form results, chosen by mode. Mode 0 handles adding a ticket. On an
 * exception it calls handleError and passes the exception to the TicketManager's create callback;
 * with data it shows a success toast and passes the Ticket to that callback. Either way, the
 * activity is then finished. Any other mode handles a list of templates. A non-empty list replaces
 * B with a placeholder template followed by the returned templates, rebuilds C from their names,
 * and shows spinner r with listener O.
 */
package app.ticket.form;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;

import app.tickets.TicketManager;

public final class TicketActionObserver implements Observer {

    public final int mode;
    public final AddEditTicketActivity activity;

    public TicketActionObserver(AddEditTicketActivity ticketActivity, int i) {
        this.mode = i;
        this.activity = ticketActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        AddEditTicketActivity addEditTicketActivity = this.activity;
        switch (i) {
            case 0:
                // The wrapper is not null-checked in this mode, so a non-null value is expected.
                DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
                AddEditTicketActivity.O(addEditTicketActivity, R.string.DeskPortal_Toastmsg_add_ticket_failure);
                // An exception takes priority, and the data is not examined when one is present.
                if (deskModelWrapper.getException() != null) {
                    addEditTicketActivity.handleError(deskModelWrapper.getException(), true);
                    TicketManager ticketManager = addEditTicketActivity.K;
                    ZDPortalException exception = deskModelWrapper.getException();
                    ZDPortalCallback zDPortalCallback = ticketManager.createTicketCallback;
                    // The callback is optional. When none is set, the error is reported only
                    // through handleError.
                    if (zDPortalCallback != null) {
                        zDPortalCallback.onException(exception);
                    }
                } else if (deskModelWrapper.getData() != null) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(addEditTicketActivity, addEditTicketActivity.getLocalisedString(R.string.DeskPortal_Submitticket_success_msg), 0).show();
                    TicketManager ticketManager2 = addEditTicketActivity.K;
                    Ticket ticket = (Ticket) deskModelWrapper.getData();
                    ZDPortalCallback.CreateTicketCallback callback = ticketManager2.createTicketCallback;
                    if (callback != null) {
                        if (ticket != null) {
                            callback.onTicketCreated(ticket);
                        } else {
                            callback.onException(null);
                        }
                    }
                }
                // Runs after both outcomes, and also when the wrapper has neither an exception nor
                // data, so the form always closes once a result arrives.
                addEditTicketActivity.finish();
                return;
            default:
                DeskModelWrapper deskModelWrapper2 = (DeskModelWrapper) obj;
                // A missing or empty list leaves A, B, C and r unchanged.
                if (deskModelWrapper2 != null && deskModelWrapper2.getData() != null && ((ArrayList) deskModelWrapper2.getData()).size() > 0) {
                    ArrayList arrayList = (ArrayList) deskModelWrapper2.getData();
                    // Setting A to null clears the last applied template, so
                    // TemplateSpinnerListener will not skip any real template as already applied.
                    addEditTicketActivity.A = null;
                    addEditTicketActivity.B.clear();
                    addEditTicketActivity.C.clear();
                    // This placeholder at index 0, with id "-1", is the entry
                    // TemplateSpinnerListener ignores and TemplateDetailsObserver later removes.
                    TicketTemplate ticketTemplate = new TicketTemplate();
                    ticketTemplate.setTicketTemplateName(addEditTicketActivity.getLocalisedString(R.string.DeskPortal_Label_choose_ticket_template));
                    ticketTemplate.setId("-1");
                    addEditTicketActivity.B.add(ticketTemplate);
                    addEditTicketActivity.B.addAll(arrayList);
                    // C matches B index for index. For example, 3 returned templates make B and C
                    // size 4, with the placeholder label first.
                    for (int i2 = 0; i2 < addEditTicketActivity.B.size(); i2++) {
                        addEditTicketActivity.C.add(((TicketTemplate) addEditTicketActivity.B.get(i2)).getTicketTemplateName());
                    }
                    addEditTicketActivity.r.setItemsArray(addEditTicketActivity.C, false);
                    addEditTicketActivity.r.setOnItemChosenListener(addEditTicketActivity.O);
                    addEditTicketActivity.r.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
