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

import app.chat.model.ThemeUtils;
import app.chat.ui.MessageListAdapter;
import model.CardImage;
import model.CardInput;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import markdown.MarkdownFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import utils.ChatUtils;
import views.ViewBackgrounds;
import views.ViewSupport;

import java.util.Hashtable;
import java.util.WeakHashMap;

/**
 * Card with markdown text, an optional image and, when interactive, a URL field with a send
 * button. It is also the field's TextWatcher, so typed text is kept in widgetState.extras under
 * the key "value" and survives rebinds.
 */
public final class UrlInputCardHolder extends MessageViewHolder implements TextWatcher {

    public final InputListener inputListener;

    public final MessageListAdapter widgetState;

    public final CardActionListener actionListener;

    public final LinearLayout urlInputLayout;
    public final ImageView cardImage;
    public final TextView cardText;
    public final EditText urlEditText;
    public final LinearLayout urlParent;
    public final RelativeLayout sendButton;
    public final TextView errorView;

    public UrlInputCardHolder(View view, boolean isIncoming, InputListener inputListener, MessageListAdapter widgetState, CardActionListener cardActionListener) {
        super(view, isIncoming);
        this.inputListener = inputListener;
        this.widgetState = widgetState;
        this.actionListener = cardActionListener;
        this.urlInputLayout = view.findViewById(R.id.siq_chat_card_type_input_url);
        // Starts at the full suggestion width. bindMessage may switch the layout to wrap content
        // (-2 is WRAP_CONTENT).
        this.urlInputLayout.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), -2));
        this.cardImage = view.findViewById(R.id.siq_chat_card_image);
        this.cardText = view.findViewById(R.id.siq_chat_card_text);
        this.cardText.setTypeface(f_2.o);
        this.urlEditText = view.findViewById(R.id.siq_chat_card_input_url_edittext);
        this.urlEditText.setBackground(ThemeUtils.createBackground(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, this.urlEditText.getContext()), f_2.q(4.0f), 0, 0));
        this.urlEditText.setTypeface(f_2.o);
        this.urlParent = view.findViewById(R.id.siq_chat_card_input_url_parent);
        this.sendButton = view.findViewById(R.id.siq_chat_card_input_send_button);
        this.errorView = view.findViewById(R.id.siq_chat_card_input_errorview);
        this.errorView.setTypeface(f_2.o);
    }

    @Override
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean interactive) {
        MessageExtras messageExtras;
        boolean noImage;
        super.bindMessage(chatSession, chatMessage, interactive);
        Context context = this.itemView.getContext();
        String displayText = ChatUtils.toDisplayText(chatMessage.text);
        int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, context);
        // Unlike the text holder, markdown styling is applied to every card regardless of
        // direction.
        SpannableStringBuilder expmessage = MarkdownFormatter.format(context, new SpannableStringBuilder(displayText), linkColor, quoteColor, bulletColor, false);
        MarkdownFormatter.addSeparator("__________", expmessage);
        this.cardText.setText(expmessage);
        this.cardText.setMaxWidth(MessageViewHolder.getSuggestionMaxWidth() - f_2.q(28.0f));
        messageExtras = chatMessage.extras;
        // Card shrinks to its content only when neither image nor input is shown
        boolean wrapContent = false;
        CardImage image;
        String url;
        // The image shows only when extras, the image and its URL are all non-null. Otherwise it
        // is GONE, and noImage carries that into the width decision below.
        if (messageExtras != null && (image = messageExtras.image) != null && (url = image.url) != null) {
            this.cardImage.setVisibility(0);
            ImageLoader.getInstance().displayImage(url, this.cardImage);
            noImage = false;
        } else {
            this.cardImage.setVisibility(8);
            noImage = true;
        }
        this.cardImage.setOnClickListener(new CardClickListener(28, this, chatMessage));
        CardInput input;
        if (interactive && messageExtras != null && (input = messageExtras.input) != null) {
            String lastString;
            CharSequence trim;
            boolean invalidUrl;
            this.urlParent.setVisibility(0);
            this.urlEditText.setHint(input.hint);
            // A value kept in widgetState wins over the card's default, so text typed before a
            // rebind is restored. An empty stored string counts as absent.
            if (this.widgetState.extras != null) {
                lastString = (String) this.widgetState.extras.get("value");
            } else {
                lastString = null;
            }
            if (lastString == null || lastString.length() <= 0) {
                String defaultValue = input.defaultValue;
                if (defaultValue != null) {
                    // The default is also written into widgetState, so the next bind treats it as
                    // typed text. This replaces the whole extras table.
                    Hashtable hashtable = new Hashtable();
                    hashtable.put("value", defaultValue);
                    this.widgetState.extras = hashtable;
                    this.urlEditText.setText(defaultValue);
                    // Moves the caret to the end of the restored text.
                    this.urlEditText.setSelection(this.urlEditText.getText().toString().length());
                } else {
                    this.urlEditText.setText(null);
                }
            } else {
                this.urlEditText.setText(lastString);
                this.urlEditText.setSelection(this.urlEditText.getText().toString().length());
            }
            this.urlEditText.post(new com.google.firebase.crashlytics.internal.common.f_2(this, 26));
            trim = this.urlEditText.getText().toString().trim();
            // Empty input counts as valid, so no error shows before anything is typed. Any other
            // text must match Patterns.WEB_URL in full.
            if (trim.length() <= 0 || Patterns.WEB_URL.matcher(trim).matches()) {
                invalidUrl = false;
            } else {
                invalidUrl = true;
            }
            showError(invalidUrl, messageExtras);
            float radius = f_2.q(3.0f);
            // Corner radii go in x/y pairs clockwise from top-left. The top-left and bottom-left
            // pairs are 0 and the right-hand pairs are 3dp, so only the button's right side is
            // rounded.
            float[] radii = new float[8];
            radii[0] = 0.0f;
            radii[1] = 0.0f;
            radii[2] = radius;
            radii[3] = radius;
            radii[4] = radius;
            radii[5] = radius;
            radii[6] = 0.0f;
            radii[7] = 0.0f;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setColor(ThemeUtils.getThemeColor(R.attr.colorAccent, this.sendButton.getContext()));
            WeakHashMap viewMap = ViewSupport.viewMap;
            ViewBackgrounds.setBackground(this.sendButton, gradientDrawable);
            this.sendButton.setOnClickListener(new CardClickListener(29, this, messageExtras));
        } else {
            this.urlParent.setVisibility(8);
            // Without an input row, the card wraps its content only if there is also no image.
            wrapContent = noImage;
        }
        if (wrapContent) {
            this.urlInputLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        } else {
            this.urlInputLayout.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), -2));
        }
    }

    /**
     * When showing, extras and extras.input must be non-null. The first entry of input.errors is
     * shown if the list has any; otherwise the default URL error string is used.
     */
    public final void showError(boolean showing, MessageExtras extras) {
        if (showing) {
            this.errorView.setVisibility(0);
            if (extras.input.errors == null || extras.input.errors.size() <= 0) {
                this.errorView.setText(R.string.livechat_widgets_input_url_error);
            } else {
                Object error = extras.input.errors.get(0);
                TextView textView = this.errorView;
                textView.setText(String.valueOf(error));
            }
        } else {
            this.errorView.setVisibility(8);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Any edit hides the error until the next bind validates again.
        this.errorView.setVisibility(8);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each change replaces widgetState.extras with a fresh table holding only the current
        // text.
        Hashtable hashtable = new Hashtable();
        hashtable.put("value", charSequence.toString());
        this.widgetState.extras = hashtable;

    }
}
