/*
 * Renders a card-style chat message with three parts: the markdown-formatted text, an optional
 * image loaded by URL, and a row of tappable suggestion chips taken from the message extras. The
 * constructor looks up the views once and styles the outer container. bindMessage then fills those
 * views for each message, first clearing chips left from an earlier bind. Taps on the image and on
 * each chip go through CardActionClickListener built with this holder. The outer container's width
 * depends on whether an image or chips were shown.
 */
package app.chat.messages;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ui.customviews.FlowLayout;

import java.util.ArrayList;
import java.util.Hashtable;

import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import listeners.CardActionListener;
import listeners.InputListener;
import app.chat.model.ThemeUtils;
import markdown.MarkdownFormatter;
import utils.ChatUtils;

public final class ChatCardViewHolder extends MessageViewHolder implements View.OnClickListener {

    /**
     * Holds the same listener object that the constructor also assigns to the inherited listener
     * field.
     */
    public final InputListener inputListener;
    public final CardActionListener eventHandler;
    public final ImageView image;
    /**
     * Outer container; its layout params are replaced at the end of every bind, switching between
     * wrap-content and a fixed width.
     */
    public final LinearLayout typePhrases;
    /**
     * Its background is tinted in bindMessage only when an image or chips are shown.
     */
    public final LinearLayout textParent;
    public final TextView text;
    public final FlowLayout phrasesLayout;

    public ChatCardViewHolder(View itemView, boolean isBot, InputListener listener, CardActionListener eventHandler) {
        super(itemView, isBot);
        this.listener = listener;
        this.inputListener = listener;
        this.eventHandler = eventHandler;
        this.image = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
        this.typePhrases = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_phrases);
        Context c = typePhrases.getContext();
        // The rounded fill uses the operator message background color, and the two trailing
        // arguments are zero here; the suggestion chips pass f_2.q(1.5f) and a stroke color
        // instead.
        this.typePhrases.setBackground(ThemeUtils.getRoundedDrawable(ThemeUtils.getColorAttr(R.attr.siq_chat_message_backgroundcolor_operator, c), io.grpc.f_2.q(12.0f), 0, 0));

        this.textParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_text_parent);
        this.text = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        this.text.setTypeface(io.grpc.f_2.o);
        this.phrasesLayout = (FlowLayout) itemView.findViewById(R.id.siq_phrases_flowlayout);
    }

    @Override
    public final void bindMessage(ChatSession chatSession, ChatMessage msg, boolean isBot) {
        super.bindMessage(chatSession, msg, isBot);
        Context c = itemView.getContext();
        // The text is decoded first, then formatted as markdown using the link, quote and bullet
        // colors of the current theme.
        String message = ChatUtils.decodeText(msg.text);
        int linkColor = ThemeUtils.getColorAttr(R.attr.siq_chat_message_linkcolor, c);
        int quoteColor = ThemeUtils.getColorAttr(R.attr.siq_chat_message_quotecolor, c);
        int bulletColor = ThemeUtils.getColorAttr(R.attr.siq_chat_message_bulletcolor, c);
        SpannableStringBuilder spannableStringBuilder = MarkdownFormatter.formatMessage(c, new SpannableStringBuilder(message), linkColor, quoteColor, bulletColor, false);
        MarkdownFormatter.replaceDivider("__________", spannableStringBuilder);
        this.text.setText(spannableStringBuilder);
        // Caps the text width at the shared suggestion max width minus f_2.q(28.0f), so it stays
        // narrower than the fixed container width used further down.
        this.text.setMaxWidth(MessageViewHolder.getSuggestionMaxWidth() - io.grpc.f_2.q(28.0f));
        // stays true only when the card has neither an image nor phrases
        boolean noTypePhrasesPresent = true;
        MessageExtras extras = msg.extras;
        // Each level is checked because extras, the card and its image URL may each be null; a
        // null at any level hides the image.
        if (extras != null && extras.card != null && extras.card.imageUrl != null) {
            image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(extras.card.imageUrl, image);
            noTypePhrasesPresent = false;
        } else image.setVisibility(View.GONE);
        // The listener is attached whether or not the image is visible, and it carries action code
        // 7 with the whole message.
        image.setOnClickListener(new CardActionClickListener(7, this, msg));
        // Removes earlier chips and hides the row before adding new ones. Without this, rebinding
        // would stack new chips onto old ones, and a card without suggestions would still show
        // stale chips.
        phrasesLayout.removeAllViews();
        phrasesLayout.setVisibility(View.GONE);
        if (extras != null && extras.card != null) {
            ArrayList<Hashtable<String, String>> phrases = extras.card.suggestions;
            if (phrases != null && phrases.size() > 0) {
                noTypePhrasesPresent = false;
                phrasesLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < phrases.size(); i++) {
                    Hashtable<String, String> phrase = phrases.get(i);
                    String phraseString = phrase.get("text");
                    // Inflated with no parent, so the chip's parent view is given explicit
                    // wrap-content params just below.
                    View dItemView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.siq_item_bot_suggestions, null);
                    FrameLayout.LayoutParams sLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout sView = (LinearLayout) dItemView.findViewById(R.id.siq_suggestion_parent);
                    sView.setLayoutParams(sLp);
                    sView.setBackground(ThemeUtils.getRoundedDrawable(ThemeUtils.getColorAttr(R.attr.siq_chat_card_suggestionview_backgroundcolor, sView.getContext()), io.grpc.f_2.q(20.0f), io.grpc.f_2.q(1.5f), ThemeUtils.getColorAttr(R.attr.siq_chat_card_suggestionview_strokecolor, sView.getContext())));
                    RelativeLayout rView = (RelativeLayout) dItemView.findViewById(R.id.siq_suggestion_view);
                    TextView text = (TextView) dItemView.findViewById(R.id.siq_suggestion_text);
                    text.setTypeface(io.grpc.f_2.o);
                    text.setText(phraseString);
                    // Tapping a chip sends action code 8 with the chip label, not with the
                    // message.
                    rView.setOnClickListener(new CardActionClickListener(8, this, phraseString));
                    phrasesLayout.addView(dItemView);
                }
            }
        }
        // -2 is the wrap-content constant, so a text-only card shrinks to fit its text. With an
        // image or chips, the container takes the full suggestion max width. The text block's
        // background is then tinted via SRC_ATOP, which needs the layout to give that view a
        // background.
        if (noTypePhrasesPresent) {
            typePhrases.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        } else {
            textParent.getBackground().setColorFilter(ThemeUtils.getColorAttr(R.attr.siq_chat_message_backgroundcolor_operator, textParent.getContext()), PorterDuff.Mode.SRC_ATOP);
            typePhrases.setLayoutParams(new RelativeLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), -2));
        }

    }

    @Override
    public final void onClick(View v) {

    }


}
