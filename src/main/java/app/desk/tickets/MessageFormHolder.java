package app.desk.tickets;

import android.view.View;

/**
 * The message row of the pre-chat form (layout siq_item_form_msg): its box, text input and error
 * text, which the form styles, fills and validates.
 */
public final class MessageFormHolder {
    public final Object form;
    public final Object parentLayout;
    public final Object input;
    public final Object errorText;

    public MessageFormHolder(Object form, View view) {
        this.form = form;
        this.parentLayout = view.findViewById(com.zoho.livechat.android.R.id.siq_message_text_parent);
        this.input = view.findViewById(com.zoho.livechat.android.R.id.siq_message_text);
        this.errorText = view.findViewById(com.zoho.livechat.android.R.id.siq_message_input_error);
    }
}
