/*
 * Keeps a ticket-form text field's entry in activity.I in step with what is typed, calling
 * activity.C() after every change and clearing the input's error once text is present. Date fields
 * are converted with AddEditTicketActivity.V and also drive the two quick-pick radio groups; other
 * fields go through activity.U.
 */
package app.ticket.form;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

import app.tickets.LabeledView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TextChangeWatcher implements TextWatcher {
    public final AddEditTicketActivity activity;
    public final TextInputLayout layout;
    public final String fieldName;
    public final String fieldType;
    public final View view;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String displayVal;
        if (!TextUtils.isEmpty(s)) {
            layout.setErrorEnabled(false);
        }
        LabeledView labeledView = (LabeledView) activity.I.get(fieldName);
        if (labeledView == null) {
            // A missing entry is created from the field name and input layout, then stored below.
            labeledView = new LabeledView(fieldName, layout, null);
        }
        if (fieldType.equalsIgnoreCase("date")) {
            RadioGroup group1Instance = (RadioGroup) view.findViewById(R.id.radioGroup1);
            RadioGroup group2Instance = (RadioGroup) view.findViewById(R.id.radioGroup2);
            if (!TextUtils.isEmpty(s.toString())) {
                displayVal = AddEditTicketActivity
                        .V(s.toString());
                Date picked;
                try {
                    picked = new SimpleDateFormat("dd-MM-yyyy").parse(s.toString());
                } catch (ParseException e) {
                    picked = null;
                }
                // Today at midnight is the base. Its milliseconds are kept, but rounding absorbs
                // them, and also absorbs a 23 or 25 hour day across a daylight-saving change.
                Date day = new Date();
                day.setHours(0);
                day.setMinutes(0);
                day.setSeconds(0);
                // days from today, used to check the matching quick-pick radio button
                long days = picked == null ? -1 : Math.round((picked.getTime() - day.getTime()) / (1000 * 60 * 60 * 24.0));
                if ((days >= 0) && (days < 4)) {
                    // Each group must hold at least four RadioButton children in day order, or the
                    // cast or getId fails.
                    RadioButton rb = (RadioButton) group1Instance
                            .getChildAt((int) days);
                    group1Instance.check(rb.getId());
                } else if ((days >= 4) && (days < 8)) {
                    RadioButton rb = (RadioButton) group2Instance
                            .getChildAt((int) days - 4);
                    group2Instance.check(rb.getId());
                }
            } else {
                // Emptied text clears both groups and stores an empty value.
                group1Instance.clearCheck();
                group2Instance.clearCheck();
                displayVal = "";
            }
        } else {
            displayVal = activity.U(s.toString());
        }
        labeledView.text = displayVal;
        activity.I.put(fieldName, labeledView);
        activity.C();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public TextChangeWatcher(AddEditTicketActivity activity, TextInputLayout textInputLayout, String fieldName, String fieldType, View radioGroupLayout) {
        this.activity = activity;
        this.layout = textInputLayout;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.view = radioGroupLayout;
    }
}
