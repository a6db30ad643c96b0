/*
 * Renders the feedback row of a chat. The row either asks the visitor to rate the chat or shows
 * the rating already given. The constructor sizes the layout to wrap its content, tints the button
 * background, sets typefaces and caps the text width. bindMessage reads the rating and rating text
 * from msg.meta and picks one of three states. With a non-zero rating, the rating text, icon and a
 * rounded badge are shown. With a non-empty rating text, the session feedback text is shown.
 * Otherwise a thanking prompt is shown. The button is visible only in the prompt state.
 * ratingLayout and ratingIcon are inherited fields.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import java.util.Hashtable;
import java.util.WeakHashMap;

import app.chat.model.ThemeUtils;
import io.grpc.f_2;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import placeholders.PlaceholderResolver;
import utils.ChatUtils;
import app.compat.ViewCompatHelper;

public final class FeedbackMessageViewHolder extends MessageViewHolder {

    public final LinearLayout feedbackButtonParent;
    public final TextView feedbackText;

    public FeedbackMessageViewHolder(View itemView, boolean canSpanFullWidth) {
        super(itemView, canSpanFullWidth);

        LinearLayout mainLayout = itemView.findViewById(R.id.siq_msg_feedback_layout_parent);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(params1);

        feedbackButtonParent = itemView.findViewById(R.id.siq_feedback_button_parent);
        feedbackButtonParent.getBackground().setColorFilter(ThemeUtils.resolveColor(R.attr.siq_chat_feedback_buttonlayout_background_color, feedbackButtonParent.getContext()), PorterDuff.Mode.SRC_ATOP);

        feedbackText = itemView.findViewById(R.id.siq_msg_feedback);
        feedbackText.setTypeface(f_2.o);
        // Caps the text at the suggestion max width minus f_2.q(28.0F), so long prompts wrap
        // inside the button area.
        feedbackText.setMaxWidth(getSuggestionMaxWidth() - f_2.q(28.0F));
        TextView feedbackButtonText = itemView.findViewById(R.id.siq_feedback_button_text);
        feedbackButtonText.setTypeface(f_2.p);
    }

    @Override
    public final void bindMessage(final ChatSession selectedSession, ChatMessage msg, boolean chatServiceAvailable) {
        super.bindMessage(selectedSession, msg, chatServiceAvailable);

        // A null meta leaves rating 0 and an empty message, which leads to the prompt branch.
        int rating = 0;
        String message = "";
        Drawable FEEDBACK_RESOURCE = null;
        Hashtable<String, Object> config;
        MessageMeta meta = msg.meta;
        if (meta != null) {
            rating = meta.rating;
            message = meta.ratingText;
        }
        // Set again on each bind, so the listener always holds the session of the current message.
        feedbackButtonParent.setOnClickListener(new CardClickListener(8, this, selectedSession));
        // Only ratings 1, 2 and 3 have icons (sad, neutral, excited). Any other non-zero rating,
        // for example 5, still shows the rating layout, with the text from ChatUtils.getRatingText
        // and a null icon.
        switch (rating) {

            case 1:
                FEEDBACK_RESOURCE = feedbackButtonParent.getContext().getResources().getDrawable(R.drawable.salesiq_vector_sad);
                break;
            case 2:
                FEEDBACK_RESOURCE = feedbackButtonParent.getContext().getResources().getDrawable(R.drawable.salesiq_vector_neutral);
                break;
            case 3:
                FEEDBACK_RESOURCE = feedbackButtonParent.getContext().getResources().getDrawable(R.drawable.salesiq_vector_excited);
                break;
            default:
                FEEDBACK_RESOURCE = null;
        }

        if (rating != 0) {
            String text = ChatUtils.getRatingText(rating, feedbackButtonParent.getContext());

            feedbackText.setText(text);
            ratingLayout.setVisibility(View.VISIBLE);
            ratingIcon.setImageDrawable(FEEDBACK_RESOURCE);

            Context context = ratingLayout.getContext();
            GradientDrawable ratingBackground = new GradientDrawable();
            float radius = f_2.q(20.0F);
            // GradientDrawable takes x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Here every corner gets radius f_2.q(20.0F) except bottom-right,
            // which gets f_2.q(3.0F).
            ratingBackground.setCornerRadii(new float[]{radius, radius, radius, radius, f_2.q(3.0F), f_2.q(3.0F), radius, radius});
            ratingBackground.setColor(ThemeUtils.resolveColor(R.attr.siq_chat_card_rattedview_background_color, context));
            // The border uses the operator message background color, width f_2.q(0.67F).
            ratingBackground.setStroke(f_2.q(0.67F), ThemeUtils.resolveColor(R.attr.siq_chat_message_backgroundcolor_operator, context));
            WeakHashMap animatorMap = ViewCompatHelper.viewMap;
            ViewCompatHelper.setBackground(ratingLayout, ratingBackground);

            feedbackButtonParent.setVisibility(View.GONE);
        } else if (message != null && message.length() > 0) {
            feedbackText.setText(ChatUtils.getFeedbackText(feedbackText.getContext(), selectedSession));
            feedbackButtonParent.setVisibility(View.GONE);

        } else {
            Context context = feedbackText.getContext();
            String ask_rating = null;
            // Any exception, such as a config without a "chat" entry (chat.get then throws), falls
            // back to the bundled ask-rating string.
            try {
                config = ChatUtils.getChatConfig();
                if (config != null) {
                    Hashtable<String, Object> chat = (Hashtable<String, Object>) config.get("chat");
                    ask_rating = ChatUtils.asString(chat.get("thanking_message"));
                    ask_rating = ChatUtils.formatText(ask_rating);
                    // Placeholders are resolved against the visitor only when the text is not
                    // blank and a session is present.
                    if (ask_rating != null && ask_rating.trim().length() > 0) {
                        if (selectedSession != null) {
                            ask_rating = PlaceholderResolver.resolve(selectedSession.visitorId, ask_rating);
                        }
                    }
                }
                // Covers a null config, a missing thanking_message, and a text that becomes null
                // or empty after formatting or resolving.
                if (ask_rating == null || ask_rating.length() == 0) {
                    ask_rating = context.getString(R.string.livechat_feedback_ask_rating);
                }
            } catch (Exception e) {
                ask_rating = context.getString(R.string.livechat_feedback_ask_rating);
            }
            feedbackText.setText(ask_rating);

            feedbackButtonParent.setVisibility(View.VISIBLE);
        }
    }
}
