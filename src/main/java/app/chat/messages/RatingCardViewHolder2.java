/*
 * Shows a rating card in the chat list: markdown text, an optional image and, when input is
 * allowed, a row of three to ten stars the user can tap. bindMessage fills the card and lays out
 * the stars, tagging each star slot with its 1-based rating and registering this holder as the
 * click listener of the visible ones. onClick reads that tag, recolors the stars to show the pick
 * and, if an input handler is set, posts the rating onward. The ten slots and their images are
 * looked up once in the constructor and reused across binds.
 */
package app.chat.messages;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import io.grpc.f_2;
import listeners.CardActionListener;
import listeners.InputListener;
import markdown.MarkdownFormatter;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;

public final class RatingCardViewHolder2 extends MessageViewHolder implements View.OnClickListener {
    public final LinearLayout ratingParent;
    public final ImageView cardImage;
    public final TextView cardText;
    public final LinearLayout starParent;
    /**
     * Slot i holds the star for rating i + 1; both arrays are fixed at ten, the largest star count
     * shown.
     */
    public final RelativeLayout[] starLayouts = new RelativeLayout[10];
    public final ImageView[] starImages = new ImageView[10];
    /**
     * The same InputListener is also stored in the inherited listener field; onClick only posts
     * the rating when this is non-null.
     */
    public final InputListener actionHandler;
    public final CardActionListener cardListener;

    public RatingCardViewHolder2(View view, boolean enabled, InputListener actionHandler, CardActionListener cardActionListener) {
        super(view, enabled);
        this.listener = actionHandler;
        this.actionHandler = actionHandler;
        this.cardListener = cardActionListener;
        this.ratingParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_rating_star);
        // Starts at the suggestion max width; bindMessage may later switch it to wrap content.
        this.ratingParent.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.cardImage = (ImageView) view.findViewById(R.id.siq_chat_card_image);
        this.cardText = (TextView) view.findViewById(R.id.siq_chat_card_text);
        this.cardText.setTypeface(f_2.o);
        this.starParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_star_parent);
        this.starLayouts[0] = (RelativeLayout) view.findViewById(R.id.siq_star_1_parent);
        this.starLayouts[1] = (RelativeLayout) view.findViewById(R.id.siq_star_2_parent);
        this.starLayouts[2] = (RelativeLayout) view.findViewById(R.id.siq_star_3_parent);
        this.starLayouts[3] = (RelativeLayout) view.findViewById(R.id.siq_star_4_parent);
        this.starLayouts[4] = (RelativeLayout) view.findViewById(R.id.siq_star_5_parent);
        this.starLayouts[5] = (RelativeLayout) view.findViewById(R.id.siq_star_6_parent);
        this.starLayouts[6] = (RelativeLayout) view.findViewById(R.id.siq_star_7_parent);
        this.starLayouts[7] = (RelativeLayout) view.findViewById(R.id.siq_star_8_parent);
        this.starLayouts[8] = (RelativeLayout) view.findViewById(R.id.siq_star_9_parent);
        this.starLayouts[9] = (RelativeLayout) view.findViewById(R.id.siq_star_10_parent);
        this.starImages[0] = (ImageView) view.findViewById(R.id.siq_star_1);
        this.starImages[1] = (ImageView) view.findViewById(R.id.siq_star_2);
        this.starImages[2] = (ImageView) view.findViewById(R.id.siq_star_3);
        this.starImages[3] = (ImageView) view.findViewById(R.id.siq_star_4);
        this.starImages[4] = (ImageView) view.findViewById(R.id.siq_star_5);
        this.starImages[5] = (ImageView) view.findViewById(R.id.siq_star_6);
        this.starImages[6] = (ImageView) view.findViewById(R.id.siq_star_7);
        this.starImages[7] = (ImageView) view.findViewById(R.id.siq_star_8);
        this.starImages[8] = (ImageView) view.findViewById(R.id.siq_star_9);
        this.starImages[9] = (ImageView) view.findViewById(R.id.siq_star_10);
    }

    @Override
    public final void bindMessage(ChatSession chatSession, ChatMessage chatMessage, boolean showInput) {
        // The base bind runs first, then this card's text, image and stars are set on top.
        super.bindMessage(chatSession, chatMessage, showInput);
        boolean noImage = false;
        Context context = this.itemView.getContext();
        String text = ChatUtils.formatText(chatMessage.text);
        int linkColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_bulletcolor, context);
        // The card text is formatted with the theme's link, quote and bullet colors, and a run of
        // ten underscores is replaced as a divider before display.
        SpannableStringBuilder spannableStringBuilder = MarkdownFormatter.format(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        MarkdownFormatter.replaceDivider("__________", spannableStringBuilder);
        this.cardText.setText(spannableStringBuilder);
        this.cardText.setMaxWidth(MessageViewHolder.getSuggestionMaxWidth() - f_2.q(28.0f));
        MessageExtras messageExtras = chatMessage.extras;
        // The image shows only when extras, its image and the image URL are all non-null;
        // otherwise noImage feeds the width choice at the end.
        if (messageExtras == null || messageExtras.image == null || messageExtras.image.url == null) {
            this.cardImage.setVisibility(View.GONE);
            noImage = true;
        } else {
            this.cardImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(chatMessage.extras.image.url, this.cardImage);
        }
        // The image click is bound on every bind, with or without an image, using code 13.
        this.cardImage.setOnClickListener(new CardActionClickListener(13, this, chatMessage));
        if (showInput) {
            this.starParent.setVisibility(View.VISIBLE);
            // A missing extras or input gives 0, which hides every star.
            int starCount = messageExtras != null && messageExtras.input != null ? messageExtras.input.count : 0;
            for (int i = 0; i < 10; i++) {
                RelativeLayout relativeLayout = this.starLayouts[i];
                // The tag is the rating the slot stands for, read back in onClick; every slot is
                // hidden first so stars from an earlier bind do not linger.
                relativeLayout.setTag(Integer.valueOf(i + 1));
                relativeLayout.setVisibility(View.GONE);
            }
            // shows the first starCount star slots, for three to ten stars
            switch (starCount) {
                // Cases fall through: a count of 5 enters at case 5 and shows slots 4 down to 0.
                // Counts of 0, 1, 2 or above 10 hit default and leave all hidden.
                case 10:
                    this.starLayouts[9].setVisibility(View.VISIBLE);
                case 9:
                    this.starLayouts[8].setVisibility(View.VISIBLE);
                case 8:
                    this.starLayouts[7].setVisibility(View.VISIBLE);
                case 7:
                    this.starLayouts[6].setVisibility(View.VISIBLE);
                case 6:
                    this.starLayouts[5].setVisibility(View.VISIBLE);
                case 5:
                    this.starLayouts[4].setVisibility(View.VISIBLE);
                case 4:
                    this.starLayouts[3].setVisibility(View.VISIBLE);
                case 3:
                    this.starLayouts[2].setVisibility(View.VISIBLE);
                    this.starLayouts[1].setVisibility(View.VISIBLE);
                    this.starLayouts[0].setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Resets the shown stars to the unselected color. The loop stops at the last of the ten
            // slots.
            for (int i = 0; i < Math.min(starCount, this.starImages.length); i++) {
                this.starImages[i].setImageDrawable(ChatUtils.getTintedDrawable(this.itemView.getContext(), R.drawable.salesiq_vector_star, ThemeUtils.getAttrColor(R.attr.siq_chat_card_rating_star_unselected_color, this.itemView.getContext())));
            }
            // The size and margin arguments shrink as the count grows: 27 and 9 for three to five
            // stars, then 25/8 for six, 23/6 for seven, 22/6 for eight and 18/4 for nine or more;
            // counts of 1 or 2 keep whatever layout params the images already had.
            if (starCount >= 3 && starCount <= 5) {
                for (int i = 0; i < starCount; i++) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(f_2.q(27.0f), f_2.q(27.0f));
                    int margin = f_2.q(9.0f);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    this.starImages[i].setLayoutParams(layoutParams);
                }
            } else if (starCount == 6) {
                for (int i = 0; i < starCount; i++) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(f_2.q(25.0f), f_2.q(25.0f));
                    int margin = f_2.q(8.0f);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    this.starImages[i].setLayoutParams(layoutParams);
                }
            } else if (starCount == 7) {
                for (int i = 0; i < starCount; i++) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(f_2.q(23.0f), f_2.q(23.0f));
                    int margin = f_2.q(6.0f);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    this.starImages[i].setLayoutParams(layoutParams);
                }
            } else if (starCount == 8) {
                for (int i = 0; i < starCount; i++) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(f_2.q(22.0f), f_2.q(22.0f));
                    int margin = f_2.q(6.0f);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    this.starImages[i].setLayoutParams(layoutParams);
                }
            } else if (starCount >= 9) {
                // Counts above 10 are capped to the ten images here, though the switch above shows
                // no slot for them.
                for (int i = 0; i < Math.min(starCount, this.starImages.length); i++) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(f_2.q(18.0f), f_2.q(18.0f));
                    int margin = f_2.q(4.0f);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    this.starImages[i].setLayoutParams(layoutParams);
                }
            }
            // Only visible slots get this holder as click listener, so a tap can only come from a
            // shown star.
            for (RelativeLayout starLayout : this.starLayouts) {
                if (starLayout.getVisibility() == View.VISIBLE) {
                    starLayout.setOnClickListener(this);
                }
            }
        } else {
            // Without input the whole star row is hidden, and no star listeners are set in this
            // bind.
            this.starParent.setVisibility(View.GONE);
        }
        // The card shrinks to wrap its content only when it has neither an image nor stars;
        // otherwise it keeps the suggestion max width.
        if (noImage && !showInput) {
            this.ratingParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            this.ratingParent.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public final void onClick(View view) {
        // Views without a tag are ignored; star slots get their tag in bindMessage.
        if (view.getTag() == null) {
            return;
        }
        // Example: tapping the fourth star of five gives rating 4, so images 0 to 3 take the
        // selected color and 4 to 9 the unselected one.
        final int rating = ChatUtils.toInt(view.getTag());
        for (int i = 0; i < rating; i++) {
            this.starImages[i].setImageDrawable(ChatUtils.getTintedDrawable(this.itemView.getContext(), R.drawable.salesiq_vector_star, ThemeUtils.getAttrColor(R.attr.siq_chat_card_rating_star_selected_color, this.itemView.getContext())));
        }
        // A rating of 10 already colored every image, so the second loop is skipped.
        if (rating != 10) {
            for (int i = rating; i < 10; i++) {
                this.starImages[i].setImageDrawable(ChatUtils.getTintedDrawable(this.itemView.getContext(), R.drawable.salesiq_vector_star, ThemeUtils.getAttrColor(R.attr.siq_chat_card_rating_star_unselected_color, this.itemView.getContext())));
            }
        }
        // hands the chosen rating on after a short delay
        if (this.actionHandler != null) {
            // A no-argument Handler posts to the looper of the calling thread, here the UI thread
            // that ran the click, 100 ms later; the runnable is built from the rating, the value 6
            // and this holder.
            new Handler().postDelayed(new androidx.leanback.widget.d0_2(rating, 6, this), 100L);
        }
    }
}
