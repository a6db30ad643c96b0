/*
 * Binds a time-slot card: formatted text, an optional image and, only on the last message, a
 * button whose click posts a delayed task. The container takes the fixed suggestion width unless
 * the card has neither image nor button, in which case it wraps its content.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import app.chat.model.ThemeUtils;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import listeners.CardActionListener;
import listeners.InputListener;
import utils.ChatUtils;
import markdown.MarkdownFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The holder is its own click listener for the time-slot button.
 */
public final class TimeSlotCardViewHolder extends MessageViewHolder implements View.OnClickListener {
    public final LinearLayout timeSlotsParent;
    public final ImageView thumbnail;
    public final TextView messageText;
    public final LinearLayout timeSlotButton;
    public final TextView timeSlotButtonText;
    
    public final InputListener listener10;
    public final CardActionListener messageListener;
    /**
     * Kept from the latest bind.
     */
    public ChatMessage message;
    public TimeSlotCardViewHolder(View itemView, boolean incoming, InputListener chatWindowListener, CardActionListener messageListener) {
        super(itemView, incoming);
        // The same chat window listener is stored both in the inherited listener field and in
        // listener10.
        listener = chatWindowListener;
        listener10 = chatWindowListener;
        this.messageListener = messageListener;
        timeSlotsParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_timeslots);
        timeSlotsParent.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        thumbnail = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
        messageText = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        messageText.setTypeface(io.grpc.f_2.o);
        timeSlotButton = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_button);
        timeSlotButton.getBackground().setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_card_button_backgroundcolor, timeSlotButton.getContext()), PorterDuff.Mode.SRC_ATOP);
        timeSlotButtonText = (TextView) itemView.findViewById(R.id.siq_chat_card_button_text);
        timeSlotButtonText.setTypeface(io.grpc.f_2.p);
    }

    @Override
    public final void bindMessage(ChatSession wmsChat, ChatMessage message, boolean lastMessage) {
        super.bindMessage(wmsChat, message, lastMessage);
        this.message = message;
        
        Context context = itemView.getContext();
        int linkcolor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_linkcolor, context);
        int quotecolor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletcolor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_bulletcolor, context);
        String msg = ChatUtils.formatMessage(message.text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
        ssb = MarkdownFormatter.applyMarkdown(context, ssb, linkcolor, quotecolor, bulletcolor, false);
        MarkdownFormatter.applyHorizontalRule("__________", ssb);
        messageText.setText(ssb);
        // Caps the text width below the card's suggestion width.
        messageText.setMaxWidth(getSuggestionMaxWidth() - io.grpc.f_2.q(28.0F));
        boolean wrapWidth = false;
        boolean imageHidden = false;
        MessageExtras messageExtras = message.extras;
        if (messageExtras != null && messageExtras.card != null && messageExtras.card.image != null) {
            thumbnail.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(messageExtras.card.image, thumbnail);
        } else {
            thumbnail.setVisibility(View.GONE);
            imageHidden = true;
        }
        // The thumbnail listener, tag 14, is set even when the thumbnail is hidden.
        thumbnail.setOnClickListener(new CardActionClickListener(14, this, message));
        // Only the last message shows the button, and it reads messageExtras.input without a null
        // check, so such a message must carry extras with input.
        if (lastMessage) {
            timeSlotButton.setVisibility(View.VISIBLE);
            // A null button text falls back to the string resource.
            String timeslotbuttonText = messageExtras.input.buttonText;
            if (timeslotbuttonText == null)
                timeSlotButtonText.setText(R.string.livechat_widgets_timeslot_button);
            else
                timeSlotButtonText.setText(timeslotbuttonText);
            timeSlotButton.setOnClickListener(this);
        } else {
            timeSlotButton.setVisibility(View.GONE);
            // Only a card with neither image nor button wraps its content
            wrapWidth = imageHidden;
        }
        // For example, a last message without an image keeps the fixed width because of its
        // button, while an earlier message without an image wraps.
        if(wrapWidth) {
            timeSlotsParent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            timeSlotsParent.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    @Override
    public final void onClick(View v) {
        // Only taps on the time-slot button are acted on; other views routed here are ignored.
        if (v.getId() == timeSlotButton.getId()) {
            // A Handler created without a looper uses the current thread's looper, the main thread
            // for click callbacks; the posted task gets this holder and 27 and runs after 200 ms.
            Handler timeSlotHandler = new Handler();
            timeSlotHandler.postDelayed(new com.google.firebase.crashlytics.internal.common.f_2(this, 27), 200L);
        }
    }
}
