/*
 * Applies the details of a template picked in the template spinner. If index 0 of B is still the
 * placeholder, it removes index 0 from B and C, reloads spinner r, and reselects the picked
 * template, which is now one position lower. When data is present, it stores templateId in A,
 * replaces G with the list that H fills from the returned JSON, and passes that list to K. In
 * every case it then calls Y, refreshes the options menu and hides s.
 */
package app.ticket.form;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;

public final class TemplateDetailsObserver implements Observer {

    public final AddEditTicketActivity activity;

    public final String templateId;

    public final int position;

    public TemplateDetailsObserver(int position, AddEditTicketActivity activity, String templateId) {
        this.activity = activity;
        this.position = position;
        this.templateId = templateId;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        // Drop the "choose template" placeholder once a real template was picked
        if (Long.valueOf(((TicketTemplate) this.activity.B.get(0)).getId()).longValue() == -1) {
            // The listener is detached while the items and selection change and is restored
            // afterwards, so any selection events these changes raise reach no listener.
            this.activity.r.setOnItemChosenListener(null);
            this.activity.B.remove(0);
            this.activity.C.remove(0);
            AddEditTicketActivity addEditTicketActivity = this.activity;
            addEditTicketActivity.r.setItemsArray(addEditTicketActivity.C, false);
            // For example, if the user picked position 2 with the placeholder at 0, that template
            // is at 1 after the removal, so position - 1 keeps it selected.
            this.activity.r.setSelection(this.position - 1);
            this.activity.r.setOnItemChosenListener(this.activity.O);
        }
        if (deskModelWrapper != null && deskModelWrapper.getData() != null) {
            ArrayList arrayList = new ArrayList();
            AddEditTicketActivity.H((JsonObject) deskModelWrapper.getData(), arrayList);
            AddEditTicketActivity addEditTicketActivity2 = this.activity;
            addEditTicketActivity2.A = this.templateId;
            addEditTicketActivity2.G.clear();
            this.activity.G.addAll(arrayList);
            this.activity.K(arrayList, true);
        }
        // These steps run even when no data arrived, so the loading indicator s is always hidden.
        AddEditTicketActivity.Y(this.activity);
        this.activity.supportInvalidateOptionsMenu();
        this.activity.s.setVisibility(8);
    }
}
