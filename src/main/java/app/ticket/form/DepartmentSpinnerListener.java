/*
 * Handles a department chosen in the spinner that DepartmentsObserver fills when several
 * departments exist. It sets L to false, rebuilds p from the view returned by
 * AddEditTicketActivity.W followed by r, and shows s. It then stores the chosen department's id in
 * y and passes the same id to S.
 */
package app.ticket.form;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;

public final class DepartmentSpinnerListener implements DeskLabelTextSpinner.OnItemChosenListener {
    public final DepartmentsObserver owner;

    public DepartmentSpinnerListener(DepartmentsObserver departmentsObserver) {
        this.owner = departmentsObserver;
    }

    @Override // com.zoho.desk.asap.common.utils.DeskLabelTextSpinner.OnItemChosenListener
    public void onItemChosen(View view, AdapterView<?> adapterView, View view2, int i, long j) {
        AddEditTicketActivity addEditTicketActivity = this.owner.activity;
        addEditTicketActivity.L = false;
        // Clearing p first stops repeated choices from stacking views. It also detaches r if r was
        // already in p, which matters because addView rejects a child that still has a parent.
        addEditTicketActivity.p.removeAllViews();
        this.owner.activity.p.addView(AddEditTicketActivity.W(this.owner.activity));
        this.owner.activity.p.addView(this.owner.activity.r);
        this.owner.activity.s.setVisibility(0);
        this.owner.activity.y = ((Department) this.owner.activity.z.get(i)).getId();
        this.owner.activity.S(((Department) this.owner.activity.z.get(i)).getId());
    }

    @Override // com.zoho.desk.asap.common.utils.DeskLabelTextSpinner.OnItemChosenListener
    public void onNothingChosen(View view, AdapterView<?> adapterView) {
    }
}
