package messages;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zoho.livechat.android.R;

import java.util.Hashtable;

import app.chat.messages.MessageViewHolder;
import app.chat.model.ThemeUtils;
import app.chat.ui3.ChatFragment;
import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import utils.ChatUtils;

/**
 * Card that asks how the chat went with three faces: sad (1), neutral (2) and happy (3). A tap
 * sends the face's rating text with meta type "happiness-rating" and the rating as its value.
 */
public final class HappinessRatingHolder extends MessageViewHolder implements View.OnClickListener {
    public final LinearLayout ratingLayout;
    public final ImageView cardImage;
    public final TextView cardText;
    public final LinearLayout facesParent;
    public final ImageView sadView;
    public final ImageView neutralView;
    public final ImageView happyView;
    public final InputListener ratingListener;
    public final CardActionListener chatListener;

    public HappinessRatingHolder(View v, boolean incoming, InputListener inputListener, CardActionListener listener) {
        super(v, incoming);
        this.listener = inputListener;
        this.ratingListener = inputListener;
        this.chatListener = listener;
        this.ratingLayout = (LinearLayout) v.findViewById(R.id.siq_chat_card_type_rating_happiness);
        this.ratingLayout.setLayoutParams(new LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        this.cardImage = (ImageView) v.findViewById(R.id.siq_chat_card_image);
        this.cardText = (TextView) v.findViewById(R.id.siq_chat_card_text);
        this.cardText.setTypeface(f_2.o);
        this.facesParent = (LinearLayout) v.findViewById(R.id.siq_chat_card_happiness_parent);
        this.sadView = (ImageView) v.findViewById(R.id.siq_chat_card_happiness_sad);
        this.neutralView = (ImageView) v.findViewById(R.id.siq_chat_card_happiness_neutral);
        this.happyView = (ImageView) v.findViewById(R.id.siq_chat_card_happiness_happy);
        this.sadView.setTag(1);
        this.neutralView.setTag(2);
        this.happyView.setTag(3);
    }

    @Override
    public void bindMessage(ChatSession chat, ChatMessage msg, boolean enableFeedback) {
        super.bindMessage(chat, msg, enableFeedback);
        Context context = this.itemView.getContext();
        SpannableStringBuilder text = MarkdownFormatter.format(context, new SpannableStringBuilder(ChatUtils.prepareText(msg.text)),
                ThemeUtils.resolveColor(R.attr.siq_chat_message_linkcolor, context), ThemeUtils.resolveColor(R.attr.siq_chat_message_quotecolor, context),
                ThemeUtils.resolveColor(R.attr.siq_chat_message_bulletcolor, context), false);
        MarkdownFormatter.applySeparator("__________", text);
        this.cardText.setText(text);
        this.cardText.setMaxWidth(getSuggestionMaxWidth() - f_2.q(28.0F));
        MessageExtras extras = msg.extras;
        boolean hasImage = extras != null && extras.image != null && extras.image.url != null;
        if (hasImage) {
            this.cardImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(extras.image.url, this.cardImage);
        } else {
            this.cardImage.setVisibility(View.GONE);
        }
        if (enableFeedback) {
            this.facesParent.setVisibility(View.VISIBLE);
            this.sadView.setOnClickListener(this);
            this.neutralView.setOnClickListener(this);
            this.happyView.setOnClickListener(this);
        } else {
            this.facesParent.setVisibility(View.GONE);
        }
        // Like the other rating cards: the card wraps its content only with no image and no faces.
        if (!hasImage && !enableFeedback) {
            this.ratingLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            this.ratingLayout.setLayoutParams(new LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View view) {
        if (this.ratingListener == null || view.getTag() == null) {
            return;
        }
        int rating = ChatUtils.toInt(view.getTag());
        Hashtable<String, String> meta = new Hashtable<>();
        meta.put("type", "happiness-rating");
        meta.put("value", String.valueOf(rating));
        ((ChatFragment) this.ratingListener).sendMessageWithConsent(ChatUtils.getRatingText(rating, view.getContext()), meta);
    }
}
