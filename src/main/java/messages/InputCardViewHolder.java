package messages;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import app.chat.data.Country;
import app.chat.messages.CardClickListener;
import app.chat.messages.MessageViewHolder;
import app.chat.model.ThemeUtils;
import app.chat.ui.MessageListAdapter;
import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import utilities.ActivityUtils;
import utils.ChatUtils;

/**
 * Chat card that asks for a phone number. The typed number ("value") and the chosen dial code
 * ("ccode") live in the adapter's extras map, so they outlast the views between binds.
 */
public final class InputCardViewHolder extends MessageViewHolder implements TextWatcher {
    public final CardActionListener actionListener;
    public final InputListener cardListener;
    public final MessageListAdapter formState;
    public final LinearLayout inputContainer;
    public final ImageView cardImage;
    public final TextView messageText;
    public final LinearLayout phoneParent;
    public final TextView countryCodeView;
    public final EditText inputEditText;
    public final RelativeLayout sendButton;
    public final TextView errorText;

    public InputCardViewHolder(View view, boolean incoming, InputListener inputListener, MessageListAdapter messageListAdapter, CardActionListener cardActionListener) {
        super(view, incoming);
        this.cardListener = inputListener;
        this.formState = messageListAdapter;
        this.actionListener = cardActionListener;
        this.inputContainer = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_input_phone);
        this.inputContainer.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), -2));
        this.cardImage = (ImageView) view.findViewById(R.id.siq_chat_card_image);
        this.messageText = (TextView) view.findViewById(R.id.siq_chat_card_text);
        this.messageText.setTypeface(f_2.o);
        this.phoneParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_input_phone_parent);
        this.countryCodeView = (TextView) view.findViewById(R.id.siq_chat_card_input_phone_code);
        this.countryCodeView.setTypeface(f_2.o);
        this.inputEditText = (EditText) view.findViewById(R.id.siq_chat_card_input_phone_edittext);
        this.inputEditText.setBackground(ThemeUtils.createRoundedRect(ThemeUtils.getAttrColor(R.attr.siq_chat_card_button_backgroundcolor, this.inputEditText.getContext()), f_2.q(4.0f), 0, 0));
        this.inputEditText.setTypeface(f_2.o);
        this.sendButton = (RelativeLayout) view.findViewById(R.id.siq_chat_card_input_send_button);
        this.errorText = (TextView) view.findViewById(R.id.siq_chat_card_input_errorview);
        this.errorText.setTypeface(f_2.o);
    }

    @Override
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean isActive) {
        super.bindMessage(chatSession, chatMessage, isActive);
        Context context = this.itemView.getContext();
        SpannableStringBuilder builder = MarkdownFormatter.format(context, new SpannableStringBuilder(ChatUtils.toDisplayText(chatMessage.text)),
                ThemeUtils.getAttrColor(R.attr.siq_chat_message_linkcolor, context), ThemeUtils.getAttrColor(R.attr.siq_chat_message_quotecolor, context),
                ThemeUtils.getAttrColor(R.attr.siq_chat_message_bulletcolor, context), false);
        MarkdownFormatter.replaceMarker("__________", builder);
        this.messageText.setText(builder);
        this.messageText.setMaxWidth(getSuggestionMaxWidth() - f_2.q(28.0f));
        MessageExtras messageExtras = chatMessage.extras;
        boolean wrapContent;
        if (messageExtras != null && messageExtras.image != null && messageExtras.image.url != null) {
            this.cardImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(messageExtras.image.url, this.cardImage);
            wrapContent = false;
        } else {
            this.cardImage.setVisibility(View.GONE);
            wrapContent = true;
        }
        this.cardImage.setOnClickListener(new CardClickListener(25, this, chatMessage));
        if (isActive && messageExtras != null && messageExtras.input != null) {
            wrapContent = false;
            this.phoneParent.setVisibility(View.VISIBLE);
            this.inputEditText.setHint(messageExtras.input.placeholder);
            Hashtable table = this.formState.extras;
            if (table == null || table.get("ccode") == null) {
                // The dial code starts at the device's country.
                table = table == null ? new Hashtable() : table;
                table.put("ccode", defaultDialCode());
                this.formState.extras = table;
            }
            this.countryCodeView.setText((String) table.get("ccode"));
            String savedValue = (String) table.get("value");
            this.inputEditText.setText(savedValue != null && savedValue.length() > 0 ? savedValue : messageExtras.input.value);
            this.inputEditText.setSelection(this.inputEditText.getText().length());
            this.inputEditText.post(new com.google.firebase.crashlytics.internal.common.f_2(this, 25));
            this.countryCodeView.setOnClickListener(new CardClickListener(27, this, ActivityUtils.getCountryList()));
            GradientDrawable background = new GradientDrawable();
            float radius = f_2.q(3.0f);
            background.setCornerRadii(new float[]{0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f});
            background.setColor(ThemeUtils.getAttrColor(R.attr.colorAccent, context));
            this.sendButton.setBackground(background);
            this.sendButton.setOnClickListener(new CardClickListener(26, this, messageExtras));
        } else {
            this.phoneParent.setVisibility(View.GONE);
        }
        this.inputContainer.setLayoutParams(wrapContent ? new RelativeLayout.LayoutParams(-2, -2) : new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), -2));
    }

    /** The dial code of the device's country, else the first country's. */
    static String defaultDialCode() {
        ArrayList countries = ActivityUtils.getCountryList();
        String deviceCountry = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
        for (Object entry : countries) {
            if (((Country) entry).name.equalsIgnoreCase(deviceCountry)) {
                return ((Country) entry).dialCode;
            }
        }
        return ((Country) countries.get(0)).dialCode;
    }

    /** Shows or hides the number's error; the first server message wins over the built-in text. */
    public final void showPhoneError(boolean show, MessageExtras messageExtras) {
        if (show) {
            this.errorText.setVisibility(View.VISIBLE);
            ArrayList errorMessages = messageExtras.input.errorMessages;
            if (errorMessages != null && errorMessages.size() > 0) {
                this.errorText.setText(String.valueOf(errorMessages.get(0)));
            } else {
                this.errorText.setText(R.string.livechat_messages_prechatform_traditional_phone_error);
            }
        } else {
            this.errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.errorText.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /** The typed number replaces "value"; the chosen dial code stays. */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Hashtable table = this.formState.extras != null ? this.formState.extras : new Hashtable();
        table.put("value", charSequence.toString());
        this.formState.extras = table;
    }
}
