/*
 * Holds the views of one text field in a contact form, the name, phone or email field, chosen by
 * the type passed in. The constructor looks up that field's container, label, input, error text
 * and mandatory marker under the parent view, and gives each the same typeface. setErrorState then
 * switches the field between its error look and its normal look. It does this by recolouring the
 * label, redrawing the outlined background and showing or hiding the error message.
 */
package app.chat.ui3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.model.ThemeUtils;
import com.zoho.livechat.android.R;
import io.grpc.f_2;

public final class FormFieldHolder {
    /**
     * Used again by setErrorState to pick the error message, so it must use the same values as the
     * constructor.
     */
    public final int fieldType;
    public final LinearLayout parentLayout;
    public final EditText input;
    public final TextView label;
    public final TextView errorText;
    public final TextView mandatoryLabel;

    // type 1 is the name field, type 2 the phone field, anything else the email field
    public FormFieldHolder(View parent, int type) {
        this.fieldType = type;

        // Type 1 binds the name views and type 2 the phone views. Any other value, 0 included,
        // binds the email views.
        if(type != 1) {
            if(type != 2) {
                // The email and phone fields keep their layout's background here; only the name
                // branch sets one in the constructor.
                this.parentLayout = parent.findViewById(R.id.siq_email_text_parent);
                this.label = parent.findViewById(R.id.siq_email_label);
                this.label.setTypeface(f_2.o);
                this.input = parent.findViewById(R.id.siq_email_text);
                this.input.setTypeface(f_2.o);
                this.errorText = parent.findViewById(R.id.siq_email_input_error);
                this.errorText.setTypeface(f_2.o);
                this.mandatoryLabel = parent.findViewById(R.id.siq_email_label_mandatory);
                this.mandatoryLabel.setTypeface(f_2.o);
            } else {
                this.parentLayout = parent.findViewById(R.id.siq_phone_text_parent);
                this.label = parent.findViewById(R.id.siq_phone_label);
                this.label.setTypeface(f_2.o);
                this.input = parent.findViewById(R.id.siq_phone_text);
                this.input.setTypeface(f_2.o);
                this.errorText = parent.findViewById(R.id.siq_phone_input_error);
                this.errorText.setTypeface(f_2.o);
                this.mandatoryLabel = parent.findViewById(R.id.siq_phone_label_mandatory);
                this.mandatoryLabel.setTypeface(f_2.o);
            }
        } else {
            parentLayout = parent.findViewById(R.id.siq_name_text_parent);
            // Draws the name field's box from the form background colour, with a corner value of
            // f_2.q(4.0f), an outline width of f_2.q(1.0f) and the theme outline colour.
            parentLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, parentLayout.getContext()), f_2.q(4.0f), f_2.q(1.0f), ThemeUtils.getAttrColor(R.attr.siq_forms_outlineboxcolor, parentLayout.getContext())));
            label = parent.findViewById(R.id.siq_name_label);
            label.setTypeface(f_2.o);
            // The label gets the same background colour as the box it sits in.
            label.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, label.getContext()));
            input = parent.findViewById(R.id.siq_name_text);
            input.setTypeface(f_2.o);
            errorText = parent.findViewById(R.id.siq_name_input_error);
            errorText.setTypeface(f_2.o);
            mandatoryLabel = parent.findViewById(R.id.siq_name_label_mandatory);
            mandatoryLabel.setTypeface(f_2.o);
        }
    }
    /**
     * Picks the message by fieldType. Type 0 gets the email message and type 1 the name message.
     * Any other value falls to default and gets the phone message. For example, a holder built
     * with type 2 binds the phone views in the constructor and, on error, lands in default with
     * the phone text.
     */
    public final void setErrorState(boolean isError) {
        switch (this.fieldType) {
            case 0:
                if(isError) {
                    errorText.setVisibility(View.VISIBLE);
                    label.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_forms_errorcolor, label.getContext()));
                    // The whole background is rebuilt with the error colour as its outline, so
                    // calling this again with the same flag gives the same look.
                    parentLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, parentLayout.getContext()), f_2.q(4.0f), f_2.q(1.0f), ThemeUtils.getAttrColor(R.attr.siq_forms_errorcolor, parentLayout.getContext())));
                    errorText.setText(R.string.livechat_messages_prechatform_traditional_email_error);
                } else {
                    // Clearing the error hides the message and restores the label colour and
                    // outline colour. It leaves the message text as it is, since the view is
                    // hidden.
                    errorText.setVisibility(View.GONE);
                    label.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_forms_inputfield_title_textcolor, label.getContext()));
                    parentLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, parentLayout.getContext()), f_2.q(4.0f), f_2.q(1.0f), ThemeUtils.getAttrColor(R.attr.siq_forms_outlineboxcolor, parentLayout.getContext())));
                }
                break;
            case 1:
                if(isError) {
                    errorText.setVisibility(View.VISIBLE);
                    label.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_forms_errorcolor, label.getContext()));
                    parentLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, parentLayout.getContext()), f_2.q(4.0f), f_2.q(1.0f), ThemeUtils.getAttrColor(R.attr.siq_forms_errorcolor, parentLayout.getContext())));
                    errorText.setText(R.string.livechat_messages_prechatform_traditional_name_error);
                } else {
                    errorText.setVisibility(View.GONE);
                    label.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_forms_inputfield_title_textcolor, label.getContext()));
                    parentLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, parentLayout.getContext()), f_2.q(4.0f), f_2.q(1.0f), ThemeUtils.getAttrColor(R.attr.siq_forms_outlineboxcolor, parentLayout.getContext())));
                }
                break;
            default:
                // Same error and normal looks as the cases above; only the message string differs.
                if(isError) {
                    errorText.setVisibility(View.VISIBLE);
                    label.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_forms_errorcolor, label.getContext()));
                    parentLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, parentLayout.getContext()), f_2.q(4.0f), f_2.q(1.0f), ThemeUtils.getAttrColor(R.attr.siq_forms_errorcolor, parentLayout.getContext())));
                    errorText.setText(R.string.livechat_messages_prechatform_traditional_phone_error);
                } else {
                    errorText.setVisibility(View.GONE);
                    label.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_forms_inputfield_title_textcolor, label.getContext()));
                    parentLayout.setBackground(ThemeUtils.createBackground(ThemeUtils.getAttrColor(R.attr.siq_forms_backgroundcolor, parentLayout.getContext()), f_2.q(4.0f), f_2.q(1.0f), ThemeUtils.getAttrColor(R.attr.siq_forms_outlineboxcolor, parentLayout.getContext())));
                }
        }
    }
}
