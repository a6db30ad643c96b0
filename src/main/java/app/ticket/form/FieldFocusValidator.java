/*
 * Validates a ticket form text field when it loses focus and shows any error on its
 * TextInputLayout. Whether the field is mandatory is read from activity.J, using the name stored
 * in the layout's ticket_field_name tag. Whether the field is an email field is read from the
 * TicketField passed to the constructor. Gaining focus clears the error.
 */
package app.ticket.form;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

public final class FieldFocusValidator implements View.OnFocusChangeListener {

    public final AddEditTicketActivity activity;

    public final TicketField ticketField;

    public final TextInputLayout inputLayout;

    public final EditText editText;

    public final String fieldName;

    public FieldFocusValidator(AddEditTicketActivity addEditTicketActivity, TextInputLayout textInputLayout, EditText editText, String str, TicketField ticketField) {
        this.activity = addEditTicketActivity;
        this.inputLayout = textInputLayout;
        this.editText = editText;
        this.fieldName = str;
        this.ticketField = ticketField;
    }

    public void onFocusChange(View view, boolean z) {
        // If the tag's name has no entry in J, the field is treated as optional.
        TicketField ticketField = (TicketField) this.activity.J.get((String) this.inputLayout.getTag(R.id.ticket_field_name));
        boolean isMandatory = ticketField != null ? ticketField.isMandatory() : false;
        this.inputLayout.setErrorEnabled(false);
        // Branch order matters. A blank mandatory field shows the empty-field message with
        // fieldName. A non-blank mandatory email field is checked with P. An optional field is
        // checked with P only when it is an email field with non-blank text; otherwise its error
        // is cleared. For example, "  " in an optional email field clears the error, while in a
        // mandatory field it shows the empty message.
        if (!z && isMandatory && TextUtils.isEmpty(this.editText.getText().toString().trim())) {
            this.inputLayout.setError(this.activity.getLocalisedString(R.string.DeskPortal_Errormsg_custom_filed_empty, this.fieldName));
        } else if (!z && isMandatory && this.ticketField.getType().equalsIgnoreCase("email")) {
            if (!AddEditTicketActivity.P(this.editText.getText().toString())) {
                this.inputLayout.setError(this.activity.getLocalisedString(R.string.DeskPortal_Errormsg_invalid_email));
            }
        } else if (z || !this.ticketField.getType().equalsIgnoreCase("email") || TextUtils.isEmpty(this.editText.getText().toString().trim())) {
            this.inputLayout.setErrorEnabled(false);
        } else if (!AddEditTicketActivity.P(this.editText.getText().toString())) {
            this.inputLayout.setError(this.activity.getLocalisedString(R.string.DeskPortal_Errormsg_invalid_email));
        }
    }
}
