/*
 * Receives the departments result and sets up the department choice on the ticket form. On an
 * exception it hides s and o and passes the error to handleError. Otherwise it replaces z with the
 * returned departments. A single department is applied directly and the spinner q is hidden; with
 * several, their customer portal names fill q and a DepartmentSpinnerListener handles the choice.
 */
package app.ticket.form;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;
import java.util.Collection;

public final class DepartmentsObserver implements Observer {

    public final AddEditTicketActivity activity;

    public DepartmentsObserver(AddEditTicketActivity addEditTicketActivity) {
        this.activity = addEditTicketActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The wrapper is used without a null check, so this observer expects a non-null value.
        DeskModelWrapper deskModelWrapper = (DeskModelWrapper) obj;
        AddEditTicketActivity.I(this.activity, R.string.DeskPortal_Errormsg_departments_fetch_failed);
        if (deskModelWrapper.getException() != null) {
            this.activity.s.setVisibility(8);
            this.activity.handleError(deskModelWrapper.getException(), false);
            this.activity.o.setVisibility(8);
            return;
        }
        this.activity.o.setVisibility(0);
        AddEditTicketActivity addEditTicketActivity = this.activity;
        // z is cleared before addAll so it holds only this result, in the same order as the names
        // built below.
        addEditTicketActivity.z.clear();
        this.activity.z.addAll((Collection) deskModelWrapper.getData());
        // A single department is selected directly without showing the spinner
        if (this.activity.z.size() == 1) {
            this.activity.p.removeAllViews();
            this.activity.p.addView(AddEditTicketActivity.T(this.activity));
            this.activity.p.addView(this.activity.r);
            this.activity.y = ((Department) this.activity.z.get(0)).getId();
            this.activity.o.setVisibility(0);
            this.activity.S(this.activity.y);
            this.activity.q.setVisibility(8);
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Names are added in z's order, so spinner position i always corresponds to z.get(i).
        for (int i = 0; i < this.activity.z.size(); i++) {
            arrayList.add(((Department) this.activity.z.get(i)).getNameInCustomerPortal());
        }
        this.activity.q.setItemsArray(arrayList, false);
        this.activity.q.setOnItemChosenListener(new DepartmentSpinnerListener(this));
    }
}
