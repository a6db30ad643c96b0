/*
 * Shows a rating card with markdown-formatted text, an optional image and a like/dislike row, and
 * sends the chosen rating. bindMessage keeps the bound message and formats its text with theme
 * colours. It shows the image only when extras carry an image URL, shows the rating row only when
 * feedback is enabled, and picks the card width from those two outcomes. A like or dislike click
 * stores a type/value map as the message's meta, passes the message to CursorUtility with a
 * ContentResolver, and then sends the emoji text and map through the input listener, which must be
 * a ChatFragment.
 */
package app.chat.messages;

import android.content.ContentResolver;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import app.chat.model.ThemeUtils;
import app.chat.ui3.ChatFragment;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import utils.ChatUtils;

import java.util.Hashtable;

public class RatingCardViewHolder extends MessageViewHolder implements View.OnClickListener {

    public final LinearLayout ratingLikeLayout;
    public final ImageView cardImage;
    public final TextView cardText;
    public final LinearLayout ratingParent;
    public final LinearLayout likeParent;
    public final LinearLayout dislikeParent;
    public final InputListener ratingListener;
    public final CardActionListener chatListener;
    /**
     * Set on every bind and read by onClick; while it is still null, the meta update is skipped
     * but the rating is still sent.
     */
    public ChatMessage message;

    /**
     * legacyLayout goes to MessageViewHolder unchanged, and the input listener is stored both as
     * the inherited listener and as ratingListener.
     */
    public RatingCardViewHolder(View v, boolean legacyLayout, InputListener inputListener, CardActionListener listener) {
        super(v, legacyLayout);
        this.listener = inputListener;
        this.ratingListener = inputListener;
        this.chatListener = listener;
        ratingLikeLayout = (LinearLayout) v.findViewById(R.id.siq_chat_card_type_rating_like);
        // The card starts at the suggestion max width; bindMessage may switch it to wrap content.
        LayoutParams params = new LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingLikeLayout.setLayoutParams(params);
        cardImage = (ImageView) v.findViewById(R.id.siq_chat_card_image);
        cardText = (TextView) v.findViewById(R.id.siq_chat_card_text);
        cardText.setTypeface(f_2.o);
        ratingParent = (LinearLayout) v.findViewById(R.id.siq_chat_card_like_rating_parent);
        likeParent = (LinearLayout) v.findViewById(R.id.siq_chat_card_like_parent);
        dislikeParent = (LinearLayout) v.findViewById(R.id.siq_chat_card_dislike_parent);


        final ImageView likeIcon = (ImageView) v.findViewById(R.id.siq_chat_card_like_icon);
        final ImageView dislikeIcon = (ImageView) v.findViewById(R.id.siq_chat_card_dislike_icon);

        // Both icons are tinted with the unselected colour here, and nothing in this class changes
        // that tint on click.
        likeIcon.setImageDrawable(ChatUtils.getTintedDrawable(likeIcon.getContext(), R.drawable.salesiq_vector_like_flat, ThemeUtils.resolveColor(R.attr.siq_chat_card_rating_like_unselected_icon_color, likeIcon.getContext())));
        dislikeIcon.setImageDrawable(ChatUtils.getTintedDrawable(dislikeIcon.getContext(), R.drawable.salesiq_vector_dislike_flat, ThemeUtils.resolveColor(R.attr.siq_chat_card_rating_like_unselected_icon_color, dislikeIcon.getContext())));

        ((TextView) v.findViewById(R.id.siq_chat_card_like_text)).setTypeface(f_2.o);
        ((TextView) v.findViewById(R.id.siq_chat_card_dislike_text)).setTypeface(f_2.o);
    }


    @Override
    public void bindMessage(ChatSession chat, ChatMessage msg, boolean enableFeedback) {
        super.bindMessage(chat, msg, enableFeedback);
        this.message = msg;
        Context context = itemView.getContext();
        String text = ChatUtils.prepareText(msg.text);
        int linkColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.resolveColor(R.attr.siq_chat_message_bulletcolor, context);
        SpannableStringBuilder res = MarkdownFormatter.format(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        MarkdownFormatter.applySeparator("__________", res);
        cardText.setText(res);
        // The text width is capped at the suggestion max width minus f_2.q(28.0F).
        cardText.setMaxWidth(getSuggestionMaxWidth() - f_2.q(28.0F));
        // Despite their names, isImageVisible ends true only when the image is hidden, and
        // isFeedbackVisible only when the rating row is hidden.
        boolean isImageVisible;
        MessageExtras extras = msg.extras;
        // extras, its image and the image url must all be non-null before ImageLoader loads the
        // picture into cardImage.
        if (extras != null && extras.image != null && extras.image.url != null) {
            isImageVisible = false;
            cardImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(extras.image.url, cardImage);
        } else {
            cardImage.setVisibility(View.GONE);
            isImageVisible = true;
        }
        boolean isFeedbackVisible;
        // Like and dislike clicks are wired to onClick only when feedback is enabled.
        if (enableFeedback) {
            isFeedbackVisible = false;
            likeParent.setOnClickListener(this);
            dislikeParent.setOnClickListener(this);
            ratingParent.setVisibility(View.VISIBLE);
        } else {
            ratingParent.setVisibility(View.GONE);
            isFeedbackVisible = true;
        }
        // Both flags true means no image and no rating row, so the card wraps its text; otherwise
        // it keeps the suggestion max width.
        if (isImageVisible && isFeedbackVisible) {
            ratingLikeLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ratingLikeLayout.setLayoutParams(new LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The image click listener is set even when the image is hidden, with mode 0 and this
        // message.
        cardImage.setOnClickListener(new CardActionClickListener(0, RatingCardViewHolder.this, msg));
    }

    @Override
    public void onClick(View view) {
        // Without a ratingListener a click does nothing.
        if (ratingListener != null) {
            Hashtable<String, String> filterMap = new Hashtable<>();
            filterMap.put("type", "like");
            String msg;
            // Like sends ":thumbsup:" with value "true" and dislike sends ":thumbsdown:" with
            // "false"; any other view leaves msg null and the map holding only the type entry.
            if (view.getId() == this.likeParent.getId()) {
                filterMap.put("value", "true");
                msg = ":thumbsup:";
            } else if (view.getId() == this.dislikeParent.getId()) {
                filterMap.put("value", "false");
                msg = ":thumbsdown:";
            } else {
                msg = null;
            }
            if (message != null) {
                // The rating replaces any existing meta on the bound message before the message is
                // handed to CursorUtility.
                this.message.meta = new model.MessageMeta(filterMap);

                ContentResolver contentResolver = this.itemView.getContext().getContentResolver();
                CursorUtility.INSTANCE.k(contentResolver, this.message);
            }
            ((ChatFragment) ratingListener).sendMessageWithConsent(msg, filterMap);
        }
    }

}
