/*
 * Starts loading a ticket template when the user picks one in the template spinner. Picking the
 * placeholder (id -1), an entry with an empty id, or the template already in A does nothing.
 * Otherwise it calls x, shows s, refreshes the options menu, and requests the template details
 * with ZDPortalTicketsAPI.getTemplateDetails. The resulting LiveData is observed by a
 * TemplateDetailsObserver, which receives the picked position and id.
 */
package app.ticket.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.asap_tickets.callbacks.TemplateDetailsLoadCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class TemplateSpinnerListener implements DeskLabelTextSpinner.OnItemChosenListener {
    public final AddEditTicketActivity activity;

    public TemplateSpinnerListener(AddEditTicketActivity ticketActivity) {
        this.activity = ticketActivity;
    }

    @Override // com.zoho.desk.asap.common.utils.DeskLabelTextSpinner.OnItemChosenListener
    public void onItemChosen(View view, AdapterView<?> adapterView, View view2, int i, long j) {
        if (Long.valueOf(((TicketTemplate) this.activity.B.get(i)).getId()).longValue() == -1) {
            return;
        }
        // A equal to this id means TemplateDetailsObserver has already applied this template, so
        // it is not loaded again.
        if (TextUtils.isEmpty(((TicketTemplate) this.activity.B.get(i)).getId()) || ((TicketTemplate) this.activity.B.get(i)).getId().equals(this.activity.A)) {
            return;
        }
        AddEditTicketActivity.x(this.activity);
        this.activity.s.setVisibility(0);
        this.activity.supportInvalidateOptionsMenu();
        String id = ((TicketTemplate) this.activity.B.get(i)).getId();
        TicketRepository ticketRepository = this.activity.w.e;
        MutableLiveData statelessMediatorLiveData = new MutableLiveData();
        DeskModelWrapper deskModelWrapper = new DeskModelWrapper();
        ZDPortalTicketsAPI.getTemplateDetails(new TemplateDetailsLoadCallback(deskModelWrapper, statelessMediatorLiveData), id, null);
        // The position lets TemplateDetailsObserver reselect the same entry after it removes the
        // placeholder. Observation is bound to the activity's lifecycle.
        statelessMediatorLiveData.observe(this.activity, new TemplateDetailsObserver(i, this.activity, id));
        this.activity.s.setVisibility(0);
    }

    @Override // com.zoho.desk.asap.common.utils.DeskLabelTextSpinner.OnItemChosenListener
    public void onNothingChosen(View view, AdapterView<?> adapterView) {
    }
}
