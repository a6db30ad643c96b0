/*
 * Renders a card asking for a password, made of markdown text and an optional image. On the last
 * message only, it adds a masked field with a show/hide toggle, a submit button and an error line.
 * bindMessage formats the text, decides which parts are visible and sizes the card. As a
 * TextWatcher, the holder copies typed text into cardState.extras under "value", and bindMessage
 * restores that draft on rebind. PasswordFieldClickListener handles the toggle with code 0 and
 * submission with code 1.
 */
package app.chat.messages;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import app.chat.ui.MessageListAdapter;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import model.ChatMessage;
import model.ChatSession;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;

import java.util.Hashtable;

public final class PasswordCardHolder extends MessageViewHolder implements TextWatcher {

    public final InputListener inputListener;
    /**
     * Its extras table holds the draft password under "value", so the draft survives the holder
     * being rebound.
     */
    public final MessageListAdapter cardState;
    public final CardActionListener actionListener;
    public final LinearLayout button;
    public final TextView errorView;
    public final EditText passwordEdit;
    public final ImageView visibilityIcon;
    public final RelativeLayout visibilityLayout;
    public final LinearLayout passwordParent;
    public final LinearLayout passwordCard;
    public final ImageView cardImage;
    public final TextView cardText;

    public PasswordCardHolder(View itemView, boolean incoming, InputListener inputListener, MessageListAdapter cardState, CardActionListener cardActionListener) {
        super(itemView, incoming);
        this.inputListener = inputListener;
        this.cardState = cardState;
        this.actionListener = cardActionListener;
        passwordCard = itemView.findViewById(R.id.siq_chat_card_type_input_password);
        passwordCard.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        cardImage = itemView.findViewById(R.id.siq_chat_card_image);
        cardText = itemView.findViewById(R.id.siq_chat_card_text);
        cardText.setTypeface(io.grpc.f_2.o);
        passwordParent = itemView.findViewById(R.id.siq_chat_card_input_password_parent);
        passwordEdit = itemView.findViewById(R.id.siq_chat_card_input_password_edittext);
        passwordEdit.setBackground(ThemeUtils.getRoundedBackground(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, passwordEdit.getContext()), io.grpc.f_2.q(4.0F), 0, 0));
        passwordEdit.setTypeface(io.grpc.f_2.o);
        button = itemView.findViewById(R.id.siq_chat_card_button);
        Drawable btnBg = button.getBackground();
        btnBg.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, button.getContext()), PorterDuff.Mode.SRC_ATOP);
        TextView btnText = itemView.findViewById(R.id.siq_chat_card_button_text);
        btnText.setTextColor(ThemeUtils.getThemeColor(R.attr.colorAccent, button.getContext()));
        btnText.setTypeface(io.grpc.f_2.p);
        visibilityLayout = itemView.findViewById(R.id.siq_chat_card_input_password_visibilityLayout);
        visibilityIcon = itemView.findViewById(R.id.siq_chat_card_input_password_visibilityIcon);
        visibilityIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_password_visibility_iconcolor, visibilityIcon.getContext()), PorterDuff.Mode.SRC_ATOP);
        errorView = itemView.findViewById(R.id.siq_chat_card_input_errorview);
        errorView.setTypeface(io.grpc.f_2.o);
    }

    @Override
    public void bindMessage(ChatSession session, ChatMessage message, boolean isLastMessage) {
        super.bindMessage(session, message, isLastMessage);
        Context context = itemView.getContext();
        // Text is sanitized, then formatted as markdown using the theme's link, quote and bullet
        // colors, with "__________" passed to applyRule.
        String text = ChatUtils.sanitizeText(message.text);
        int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, context);
        SpannableStringBuilder builder = MarkdownFormatter.format(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        MarkdownFormatter.applyRule("__________", builder);
        cardText.setText(builder);
        cardText.setMaxWidth(getSuggestionMaxWidth() - io.grpc.f_2.q((float) 28));
        // The card only wraps its content when it shows neither an image nor the input
        boolean matchWrap = true;
        // The image is shown only when extras, extras.image and its url are all non-null.
        if (message.extras != null && message.extras.image != null && message.extras.image.url != null) {
            cardImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(message.extras.image.url, cardImage);
            matchWrap = false;
        } else {
            cardImage.setVisibility(View.GONE);
        }
        // The click listener is set even when the image is hidden.
        cardImage.setOnClickListener(new CardClickListener(24, this, message));
        // Only the newest card accepts input. Older password cards hide the field and button, so
        // just one live input exists.
        if (isLastMessage && message.extras != null && message.extras.input != null) {
            passwordParent.setVisibility(View.VISIBLE);
            passwordEdit.setHint(message.extras.input.hint);
            button.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            // The draft is restored from cardState. For example, a draft of "abc" is set back and
            // the cursor placed at 3, the end.
            String lastValue = null;
            if (cardState.extras != null) {
                lastValue = (String) cardState.extras.get("value");
            }
            if (lastValue == null || lastValue.length() <= 0) {
                // Clearing with null stops a recycled field from showing another card's text when
                // there is no draft.
                passwordEdit.setText(null);
            } else {
                passwordEdit.setText(lastValue);
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
            }

            visibilityLayout.setOnClickListener(new PasswordFieldClickListener(this, 0));
            button.setOnClickListener(new PasswordFieldClickListener(this, 1));
            matchWrap = false;
        } else {
            passwordParent.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
        }
        // With no image and no input the card wraps its content. Otherwise it takes the full
        // suggestion width, for example whenever an image URL is present.
        if(matchWrap){
            passwordCard.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            passwordCard.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Each keystroke replaces extras with a fresh one-entry table holding the whole current
        // text.
        Hashtable hashtable = new Hashtable();
        hashtable.put("value", charSequence.toString());
        this.cardState.extras = hashtable;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit hides the error line shown after an empty submit.
        errorView.setVisibility(View.GONE);
    }

}
