/*
 * Reacts to a custom ticket field being checked or unchecked. It shows or hides a label, then
 * stores the new state as the text "true" or "false" in a LabeledView saved through activity.I.put
 * under the field's API name, and finally calls activity.C.
 */
package app.ticket.form;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

import app.tickets.LabeledView;

public final class CustomFieldCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AddEditTicketActivity activity;

    public final TextView label;

    public final TicketField field;

    public final View container;

    public final boolean showWhenUnchecked;

    public CustomFieldCheckListener(AddEditTicketActivity activity, TextView textView, boolean showWhenUnchecked, TicketField field, LinearLayout linearLayout) {
        this.activity = activity;
        this.label = textView;
        this.showWhenUnchecked = showWhenUnchecked;
        this.field = field;
        this.container = linearLayout;
    }

    /**
     * The label is hidden first and shown again only when the box ends up unchecked and
     * showWhenUnchecked is set. For example, unchecking with showWhenUnchecked true leaves it
     * visible; 8 is View.GONE and 0 is View.VISIBLE.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.label.setVisibility(8);
        if (!z && this.showWhenUnchecked) {
            this.label.setVisibility(0);
        }
        // An existing entry is reused, so repeated toggles update one object. A new LabeledView is
        // created around container only on the first change.
        LabeledView labeledView = (LabeledView) activity.I.get(this.field.getApiName());
        if (labeledView == null) {
            labeledView = new LabeledView(this.field.getApiName(), this.container, null);
        }
        labeledView.text = String.valueOf(z);
        activity.I.put(this.field.getApiName(), labeledView);
        this.activity.C();
    }
}
