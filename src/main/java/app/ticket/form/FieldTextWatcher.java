/*
 * The constructor chooses one of two behaviours by setting mode. With mode 0, each text change is
 * saved while the TextInputLayout is visible: the text goes into a LabeledView stored through
 * activity.I.put under the field's API name, and activity.C is called afterwards. Before and after
 * events are ignored in this mode. With mode 1, the three events are passed to Kotlin function
 * objects, and any of them may be null. The three Object fields hold different types in each mode,
 * so every cast depends on mode matching the constructor that was used.
 */
package app.ticket.form;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import qd.r_2;
import app.tickets.LabeledView;

// Mode 0 stores the text of a ticket field; mode 1 forwards every event to the given callbacks
public final class FieldTextWatcher implements TextWatcher {

    /**
     * Set only by the constructors, to 0 or 1, and used by every method to decide how to cast the
     * other fields.
     */
    public final int mode;
    /**
     * Holds the activity in mode 0 and the afterTextChanged callback in mode 1.
     */
    public final Object owner;
    /**
     * Holds the TextInputLayout in mode 0 and the beforeTextChanged callback in mode 1.
     */
    public final Object layoutOrCallback;
    /**
     * Holds the TicketField in mode 0 and the onTextChanged callback in mode 1.
     */
    public final Object fieldOrCallback;

    public FieldTextWatcher(AddEditTicketActivity activity, TextInputLayout layout, TicketField field) {
        this.mode = 0;
        this.owner = activity;
        this.layoutOrCallback = layout;
        this.fieldOrCallback = field;
    }

    public void afterTextChanged(Editable editable) {
        int i = this.mode;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return;
            default:
                r_2.r(editable, "s");
                Function1 function1 = (Function1) obj;
                if (function1 != null) {
                    function1.invoke(editable);
                    return;
                }
                return;
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                r_2.r(charSequence, "s");
                Function4 function4 = (Function4) this.layoutOrCallback;
                if (function4 != null) {
                    function4.invoke(charSequence, i, i2, i3);
                    return;
                }
                return;
        }
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.mode;
        Object obj = this.fieldOrCallback;
        switch (i4) {
            case 0:
                TextInputLayout textInputLayout = (TextInputLayout) this.layoutOrCallback;
                // 0 is View.VISIBLE. While the layout is hidden, changes are not saved, so the
                // stored entry keeps the last text saved while it was visible.
                if (textInputLayout.getVisibility() == 0) {
                    AddEditTicketActivity addEditTicketActivity = (AddEditTicketActivity) this.owner;
                    TicketField ticketField = (TicketField) obj;
                    LabeledView labeledView = (LabeledView) addEditTicketActivity.I.get(ticketField.getApiName());
                    // The first change creates a LabeledView around the layout, and later changes
                    // reuse it.
                    if (labeledView == null) {
                        labeledView = new LabeledView(ticketField.getApiName(), textInputLayout, null);
                    }
                    labeledView.text = charSequence.toString();
                    addEditTicketActivity.I.put(ticketField.getApiName(), labeledView);
                    addEditTicketActivity.C();
                    return;
                }
                return;
            default:
                r_2.r(charSequence, "s");
                Function4 function4 = (Function4) obj;
                if (function4 != null) {
                    function4.invoke(charSequence, i, i2, i3);
                    return;
                }
                return;
        }
    }

    /**
     * beforeChanged goes into layoutOrCallback, onChanged into fieldOrCallback, and afterChanged
     * into owner, matching the casts in each method.
     */
    public FieldTextWatcher(Function4 beforeChanged, Function4 onChanged, Function1 afterChanged) {
        this.mode = 1;
        this.layoutOrCallback = beforeChanged;
        this.fieldOrCallback = onChanged;
        this.owner = afterChanged;
    }
}
