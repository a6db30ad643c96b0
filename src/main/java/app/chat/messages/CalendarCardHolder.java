/*
 * Renders a calendar card: markdown text, an optional image and, when the bind's fromSdk is true,
 * a button labelled from the message's action or from a default schedule string. Each bind records
 * the message in item, resets the image listener and sets the container width. The container wraps
 * its content only when there is neither an image nor a button; otherwise it takes
 * getSuggestionMaxWidth(). A button click is not handled at once but is posted through a Handler
 * with a 200 ms delay.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import model.CardImage;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import markdown.MarkdownFormatter;
import listeners.CardActionListener;
import listeners.InputListener;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;
import com.zoho.livechat.android.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class CalendarCardHolder extends MessageViewHolder implements View.OnClickListener {
    public final InputListener clickListener;
    public final TextView text;
    public final LinearLayout container;
    public final LinearLayout button;
    public final TextView buttonText;
    public final ImageView image;
    public final CardActionListener listener6;
    public ChatMessage item;

    public CalendarCardHolder(View view, boolean fromSdk, InputListener clickListener, CardActionListener listener) {
        super(view, fromSdk);
        // listener comes from MessageViewHolder, and the same InputListener is also kept in
        // clickListener.
        this.listener = clickListener;
        this.clickListener = clickListener;
        this.listener6 = listener;
        container = view.findViewById(R.id.siq_chat_card_type_calendar);

        image = view.findViewById(R.id.siq_chat_card_image);
        text = view.findViewById(R.id.siq_chat_card_text);
        text.setTypeface(io.grpc.f_2.o);
        button = view.findViewById(R.id.siq_chat_card_button);
        // SRC_ATOP recolours the button's background drawable with the theme's button colour while
        // keeping its shape.
        button.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, button.getContext()), PorterDuff.Mode.SRC_ATOP);
        buttonText = view.findViewById(R.id.siq_chat_card_button_text);
        buttonText.setTypeface(io.grpc.f_2.p);
        ImageView btnIcon = view.findViewById(R.id.siq_chat_card_button_icon);
        btnIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_iconcolor, view.getContext()));
    }

    @Override
    public final void bindMessage(final ChatSession chat, final ChatMessage messageArg, boolean fromSdk) {
        super.bindMessage(chat, messageArg, fromSdk);
        // Kept so that click handling later on can reach the message bound last.
        item = messageArg;
        // Caps the text width at getSuggestionMaxWidth() minus the value io.grpc.f_2.q returns for
        // 28.0F.
        text.setMaxWidth(getSuggestionMaxWidth() - io.grpc.f_2.q(28.0F));
        Context context = itemView.getContext();
        String content = messageArg.text;
        content = ChatUtils.normalizeText(content);
        int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor,context);
        int listBulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor,context);
        SpannableStringBuilder ssb = MarkdownFormatter.format(context, new SpannableStringBuilder(content), linkColor, quoteColor, listBulletColor, false);
        MarkdownFormatter.applyHorizontalRule("__________", ssb);
        text.setText(ssb);
        MessageExtras extras = messageArg.extras;
        // Example: with no image and fromSdk false, wrapImg stays true and the container wraps its
        // content. An image or a button sets it to false, and the container gets the full
        // suggestion width.
        boolean wrapImg = true;
        if (extras != null && extras.card != null && extras.card.imageUrl != null) {
            CardImage card = extras.card;
            String imageUrl = card.imageUrl;
            image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imageUrl, image);
            wrapImg = false;
        } else {
            image.setVisibility(View.GONE);
        }
        image.setOnClickListener(new CardClickListener(13, CalendarCardHolder.this, messageArg));
        if (fromSdk) {
            // A card with a button always takes the full width
            wrapImg = false;
            // Precondition: when fromSdk is true, extras and extras.action must be present,
            // because neither is checked for null.
            String label = extras.action.label;
            // A null label falls back to the default schedule string resource.
            if (label == null) {
                buttonText.setText(R.string.livechat_widgets_calendar_schedule);
            } else {
                buttonText.setText(label);
            }
            button.setVisibility(View.VISIBLE);
            // This holder's onClick handles the press; the listener is set only while the button
            // is visible.
            button.setOnClickListener(this);
        } else {
            button.setVisibility(View.GONE);
        }
        if (wrapImg) {
            container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            container.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The id check limits the delayed task to presses of the button, even if the listener were
     * attached to other views.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == button.getId()) {
            // Handler() binds to the calling thread's Looper, which is the main thread for a
            // click, so the posted object, built with this holder and the constant 22, runs there
            // after 200 ms.
            Handler handler = new Handler();
            handler.postDelayed(new com.google.firebase.crashlytics.internal.common.f_2(CalendarCardHolder.this, 22), 200L);
        }
    }
}
