/*
 * Displays an operator message whose card holds several products in a horizontally scrolling list.
 * The constructor styles the outer bubble, the text area and the list margins once. bindMessage
 * renders the message text as markdown. When the card has elements, it counts the visible actions
 * of each element, keeps the largest count in maxActionCount and attaches a ContentAdapter of kind
 * 4 over the element list.
 */
package app.chat.messages;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.model.ThemeUtils;
import app.notifications.ContentAdapter;
import com.zoho.livechat.android.R;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import markdown.MarkdownFormatter;
import utils.ChatUtils;
import image.cache.ClientActionRegistry;
import io.grpc.f_2;
import listeners.CardActionListener;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * ViewHolder for multiple product cards — horizontal scroll.
 */
public final class MultiProductCardHolder extends MessageViewHolder {

    /**
     * Given a horizontal LinearLayoutManager in the constructor; its adapter is replaced on each
     * bind that has card elements.
     */
    public final RecyclerView imagesList;
    /**
     * Reset on each bind and then only raised, so it holds the highest visible-action count of any
     * card in the bound message.
     */
    public int maxActionCount;
    public final CardActionListener cardActionListener;
    public LinearLayoutManager layoutManager;
    public ContentAdapter productAdapter;
    public final TextView textView;
    public ActionsAdapter imageAdapter;

    public MultiProductCardHolder(View view, boolean isGroup, CardActionListener listener) {
        super(view, isGroup);
        this.maxActionCount = 0;
        this.cardActionListener = listener;

        LinearLayout productParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_multiple_product_parent);
        productParent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        productParent.setBackground(ThemeUtils.createRoundedBackground(
                ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, productParent.getContext()),
                f_2.q(12.0f), 0, 0));

        LinearLayout productLayout = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_multiple_product_layout);
        productLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout textParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_text_parent);
        // The text bubble width comes from getSuggestionMaxWidth, unlike the card parent above,
        // which fills the row.
        textParent.setLayoutParams(new LinearLayout.LayoutParams(MessageViewHolder.getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        textParent.setBackground(ThemeUtils.createRoundedBackground(
                ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, textParent.getContext()),
                f_2.q(12.0f), 0, 0));

        this.textView = (TextView) view.findViewById(R.id.siq_chat_card_text);
        this.textView.setTypeface(f_2.o);

        LinearLayout imagesParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_images_recyclerview_parent);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, f_2.q(4.0f), 0, f_2.q(16.0f));
        imagesParent.setLayoutParams(params);

        this.imagesList = (RecyclerView) view.findViewById(R.id.siq_chat_card_images_list);
        this.imagesList.getContext();
        // reverseLayout is false, so elements are laid out from the start edge in list order.
        this.imagesList.setLayoutManager(new LinearLayoutManager(this.imagesList.getContext(), LinearLayoutManager.HORIZONTAL, false)); // horizontal
    }

    @Override
    public final void bindMessage(ChatSession session, ChatMessage message, boolean isFirst) {
        // The base bind runs first, and the text below is set even when card data is missing,
        // because the early returns come after it.
        super.bindMessage(session, message, isFirst);
        Context context = this.itemView.getContext();

        String text = ChatUtils.formatMessageText(message.text);
        int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, context);
        SpannableStringBuilder formatted = MarkdownFormatter.format(context, new SpannableStringBuilder(text), linkColor, quoteColor, bulletColor, false);
        // applyDivider receives the markdown result, not the raw message text, together with the
        // underscore marker.
        MarkdownFormatter.applyDivider("__________", formatted);
        this.textView.setText(formatted);

        MessageExtras extras = message.extras;
        // Without extras, a card or at least one element, nothing past the text is bound, and the
        // list keeps whatever adapter it already had.
        if (extras == null || extras.card == null) return;

        ArrayList<Hashtable<String, Object>> cards = extras.card.elements;
        if (cards == null || cards.size() <= 0) return;

        this.maxActionCount = 0;

        // Elements whose "actions" entry is null are skipped and do not lower the maximum.
        for (int i = 0; i < cards.size(); i++) {
            ArrayList<Hashtable<String, Object>> actionList =
                    (ArrayList<Hashtable<String, Object>>) ((Hashtable) cards.get(i)).get("actions");
            if (actionList != null) {
                int visibleCount = 0;
                for (int j = 0; j < actionList.size(); j++) {
                    Hashtable<?, ?> action = (Hashtable<?, ?>) actionList.get(j);
                    // An action is left out only when its type is client_action in any letter case
                    // and its clientaction_name is not in ClientActionRegistry.supportedActions;
                    // every other action counts. Example: a url action plus an unsupported client
                    // action give visibleCount 1.
                    if ("client_action".equalsIgnoreCase(ChatUtils.toStringValue(action.get("type")))
                            && !ClientActionRegistry.supportedActions.contains(ChatUtils.toStringValue(action.get("clientaction_name")))) {
                        // unregistered client action — skip
                    } else {
                        visibleCount++;
                    }
                }
                // Across elements only the largest count survives: counts of 1, 3 and 2 leave
                // maxActionCount at 3.
                if (this.maxActionCount < visibleCount) {
                    this.maxActionCount = visibleCount;
                }
            }
        }

        // Each pass builds an adapter over the whole element list, not over one element, and
        // attaches it; the adapter from the last pass is the one left on imagesList and in
        // productAdapter.
        for (int i = 0; i < cards.size(); i++) {
            ContentAdapter adapter = new ContentAdapter(this, cards, message, 4);
            this.productAdapter = adapter;
            this.imagesList.setAdapter(adapter);
            this.productAdapter.notifyDataSetChanged();
        }
    }
}
