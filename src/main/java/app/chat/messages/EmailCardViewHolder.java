/*
 * Shows a card that asks for an email address: formatted message text, an optional image and,
 * while the card is active and has an input definition, an email field with a send button and an
 * error line. The typed value lives in the adapter's extras table under "value". onTextChanged
 * overwrites it on every edit, and bindMessage reads it back first, so a recycled or rebound row
 * shows what the user typed. bindMessage checks the shown address against the platform email
 * pattern and calls showError; afterTextChanged hides the error as soon as the text changes.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import a1.h1_2;
import a1.m0_2;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import app.chat.model.ThemeUtils;
import app.chat.ui.MessageListAdapter;
import utils.ChatUtils;
import io.grpc.f_2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.WeakHashMap;

public final class EmailCardViewHolder extends MessageViewHolder implements TextWatcher {
    public final CardActionListener actionListener;
    public final InputListener cardListener;
    public final ImageView cardImage;
    public final EditText emailEditText;
    public final LinearLayout emailParent;
    public final TextView errorText;
    public final LinearLayout inputContainer;
    public final TextView messageText;
    public final RelativeLayout sendButton;
    /**
     * Adapter shared with the list; its extras table carries the in-progress input value from one
     * bind to the next.
     */
    public final MessageListAdapter formState;

    public EmailCardViewHolder(View view, boolean incoming, InputListener inputListener, MessageListAdapter messageListAdapter, CardActionListener cardActionListener) {
        super(view, incoming);
        this.cardListener = inputListener;
        this.formState = messageListAdapter;
        this.actionListener = cardActionListener;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_input_email);
        this.inputContainer = linearLayout;
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), -2));
        this.cardImage = (ImageView) view.findViewById(R.id.siq_chat_card_image);
        TextView textView = (TextView) view.findViewById(R.id.siq_chat_card_text);
        this.messageText = textView;
        textView.setTypeface(f_2.o);
        this.emailEditText = (EditText) view.findViewById(R.id.siq_chat_card_input_email_edittext);
        Context context = this.emailEditText.getContext();
        this.emailEditText.setBackground(ThemeUtils.createRoundedRect(ThemeUtils.getAttrColor(R.attr.siq_chat_card_button_backgroundcolor, context), f_2.q(4.0f), 0, 0));
        this.emailEditText.setTypeface(f_2.o);
        this.emailParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_input_email_parent);
        this.sendButton = (RelativeLayout) view.findViewById(R.id.siq_chat_card_input_send_button);
        TextView errorView = (TextView) view.findViewById(R.id.siq_chat_card_input_errorview);
        this.errorText = errorView;
        errorView.setTypeface(f_2.o);
    }

    @Override // app.chat.messages.MessageViewHolder
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean isActive) {
        boolean wrapContent;
        super.bindMessage(chatSession, chatMessage, isActive);
        Context context = this.itemView.getContext();
        // The message is converted for display, then formatted as markdown with the theme's link,
        // quote and bullet colours.
        String text = ChatUtils.toDisplayText(chatMessage.text);
        int linkColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_bulletcolor, context);
        SpannableStringBuilder builder = MarkdownFormatter.format(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        MarkdownFormatter.replaceMarker("__________", builder);
        this.messageText.setText(builder);
        this.messageText.setMaxWidth(getSuggestionMaxWidth() - f_2.q(28.0f));
        MessageExtras messageExtras = chatMessage.extras;
        // The image is shown only when the extras, their image and its URL are all non-null;
        // otherwise it is GONE and the card may shrink to its content.
        if (messageExtras != null && messageExtras.image != null && messageExtras.image.url != null) {
            this.cardImage.setVisibility(0);
            ImageLoader.getInstance().displayImage(messageExtras.image.url, this.cardImage);
            wrapContent = false;
        } else {
            this.cardImage.setVisibility(8);
            wrapContent = true;
        }
        // The listener is attached even when the image is hidden; a GONE view receives no clicks.
        this.cardImage.setOnClickListener(new CardClickListener(20, this, chatMessage));
        if (isActive && messageExtras != null && messageExtras.input != null) {
            // The input row always takes the full card width.
            wrapContent = false;
            this.emailParent.setVisibility(0);
            this.emailEditText.setHint(messageExtras.input.placeholder);
            Hashtable hashtable = this.formState.extras;
            // A missing table or key gives null, which falls through to the input's default value.
            String savedValue = hashtable != null ? (String) hashtable.get("value") : null;
            if (savedValue != null && savedValue.length() > 0) {
                this.emailEditText.setText(savedValue);
                EditText editText = this.emailEditText;
                editText.setSelection(editText.getText().toString().length());
            } else if (messageExtras.input.value != null) {
                Hashtable values = new Hashtable();
                values.put("value", messageExtras.input.value);
                this.formState.extras = values;
                this.emailEditText.setText(messageExtras.input.value);
                EditText editText = this.emailEditText;
                editText.setSelection(editText.getText().toString().length());
            } else {
                // Clearing matters on recycled holders, which would otherwise keep another card's
                // text.
                this.emailEditText.setText((CharSequence) null);
            }
            this.emailEditText.post(new com.google.firebase.crashlytics.internal.common.f_2(this, 23));
            String email = this.emailEditText.getText().toString().trim();
            showError(email.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email).matches(), messageExtras);
            GradientDrawable gradientDrawable = new GradientDrawable();
            float radius = f_2.q(3.0f);
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the right-hand corners are rounded.
            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f});
            gradientDrawable.setColor(ThemeUtils.getAttrColor(R.attr.colorAccent, this.sendButton.getContext()));
            WeakHashMap weakHashMap = h1_2.a;
            m0_2.q(this.sendButton, gradientDrawable);
            this.sendButton.setOnClickListener(new CardClickListener(21, this, messageExtras));
        } else {
            this.emailParent.setVisibility(8);
        }
        // WRAP_CONTENT applies only when there is neither an image nor a visible input row; either
        // one forces the suggestion width.
        if (wrapContent) {
            this.inputContainer.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        } else {
            this.inputContainer.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), -2));
        }
    }

    /**
     * When show is true, messageExtras and its input must be non-null, because the error list is
     * read from them. The first list entry is used; if the list is null or empty, a default string
     * resource is used instead.
     */
    public final void showError(boolean show, MessageExtras messageExtras) {
        if (show) {
            this.errorText.setVisibility(0);
            ArrayList errorMessages = messageExtras.input.errorMessages;
            if (errorMessages != null && errorMessages.size() > 0) {
                this.errorText.setText(String.valueOf(errorMessages.get(0)));
            } else {
                this.errorText.setText(R.string.livechat_messages_prechatform_traditional_email_error);
            }
        } else {
            this.errorText.setVisibility(8);
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Any edit, even one that leaves an invalid address, hides the error until the next bind
        // checks the text again.
        this.errorText.setVisibility(8);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each change replaces the whole table with a new one that holds only the current text, so
        // any other keys set earlier are dropped.
        Hashtable hashtable = new Hashtable();
        hashtable.put("value", charSequence.toString());
        this.formState.extras = hashtable;
    }
}
