/*
 * Renders an articles card: markdown text and description, an optional image, a list of articles
 * and a list of action buttons. The constructor finds the views, fixes the card width and tints
 * the backgrounds once. bindMessage then fills each part from the message's card extras on every
 * bind and shows or hides it. Client actions whose name is not in ClientActionRegistry.names are
 * removed from the card's own list before the ActionsAdapter is built, so the adapter only sees
 * registered ones. Both text and description are formatted through buildText.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import model.CardImage;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import markdown.MarkdownFormatter;
import listeners.CardActionListener;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;
import com.zoho.livechat.android.R;
import image.cache.ClientActionRegistry;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Hashtable;

public final class ArticlesCardHolder extends MessageViewHolder {

    public final TextView text;
    public final TextView description;
    public final ImageView image;
    public final LinearLayout articlesParent;
    public final LinearLayout actionListParent;
    public final TextView articlesTitle;
    public final CardActionListener listener4;
    public final RecyclerView articlesList;
    public final RecyclerView actionList;
    public final LinearLayoutManager articlesLayoutManager;
    public final LinearLayoutManager actionLayoutManager;

    public ArticlesCardHolder(View view, boolean fromSdk, CardActionListener listener) {
        super(view, fromSdk);
        listener4 = listener;
        LinearLayout messageParent = view.findViewById(R.id.siq_chat_card_type_articles);
        // The card always takes getSuggestionMaxWidth() as its width, whatever it contains, unlike
        // the calendar and location cards, which may wrap.
        messageParent.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        image = view.findViewById(R.id.siq_chat_card_image);
        text = view.findViewById(R.id.siq_chat_card_text);
        text.setTypeface(io.grpc.f_2.p);
        description = view.findViewById(R.id.siq_chat_card_description);
        description.setTypeface(io.grpc.f_2.o);
        articlesParent = view.findViewById(R.id.siq_chat_card_articles_list_parent);
        articlesTitle = view.findViewById(R.id.siq_chat_card_articles_title);
        articlesTitle.setTypeface(io.grpc.f_2.p);
        articlesList = view.findViewById(R.id.siq_chat_card_articles_list);
        // Each layout manager is created once and reattached on every bind. A LinearLayoutManager
        // can serve only one RecyclerView, so each list gets its own.
        articlesLayoutManager = new LinearLayoutManager(articlesList.getContext());
        actionListParent = view.findViewById(R.id.siq_chat_card_links_actionlist_parent);
        // getBackground() must return a drawable, so the layout has to give this view a
        // background. SRC_ATOP keeps the drawable's shape and replaces its colour with the theme
        // colour.
        actionListParent.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, actionListParent.getContext()), PorterDuff.Mode.SRC_ATOP);
        actionList = view.findViewById(R.id.siq_chat_card_links_actionlist);
        actionList.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, actionList.getContext()), PorterDuff.Mode.SRC_ATOP);
        actionLayoutManager = new LinearLayoutManager(actionList.getContext());
    }
    /**
     * Replaced on each bind that has actions. After a bind with no actions it still refers to the
     * previous adapter.
     */
    public ActionsAdapter actionsAdapter;
    /**
     * Fills every section from the message, so a recycled holder shows nothing from its previous
     * message.
     */
    @Override
    public final void bindMessage(ChatSession chat, ChatMessage messageArg, final boolean fromSdk) {
        super.bindMessage(chat, messageArg, fromSdk);
        Context context = itemView.getContext();
        String content = messageArg.text;
        content = ChatUtils.normalizeText(content);
        SpannableStringBuilder ssb = buildText(context, content);
        text.setText(ssb);
        MessageExtras extras = messageArg.extras;
        // Precondition: the message must carry extras with a card, because neither is checked for
        // null before use.
        CardImage card = extras.card;
        String desc = card.description;
        // Only a null description hides the view.
        if (desc != null) {
            description.setVisibility(View.VISIBLE);
            description.setText(buildText(itemView.getContext(), ChatUtils.normalizeText(desc)));
        } else {
            description.setVisibility(View.GONE);
        }
        // A null list and an empty list both hide the whole articles block, title included.
        if (card.articles != null && card.articles.size() > 0) {
            articlesParent.setVisibility(View.VISIBLE);
            // hideArticlesTitle hides only the title row while the list itself stays visible.
            if (card.hideArticlesTitle) {
                articlesTitle.setVisibility(View.GONE);
            } else {
                articlesTitle.setVisibility(View.VISIBLE);
            }
            articlesList.setLayoutManager(articlesLayoutManager);
            // A new MultiTypeAdapter is made on each bind with the constant 11; the links card
            // passes 12 for its rows.
            articlesList.setAdapter(new MultiTypeAdapter(ArticlesCardHolder.this, card.articles, 11));
        } else {
            articlesParent.setVisibility(View.GONE);
        }

        if (card.imageUrl != null) {
            String url = card.imageUrl;
            image.setVisibility(View.VISIBLE);
            // ImageLoader loads the picture asynchronously into the view, so the bind returns
            // before the image appears.
            ImageLoader.getInstance().displayImage(url, image);
        } else {
            image.setVisibility(View.GONE);
        }
        boolean addActionList = false;
        if(card.actions != null){
            // Drop client actions that are not registered
            for(int i = 0, size = card.actions.size(); i < size; i++ ){
                Hashtable action = (Hashtable) card.actions.get(i);
                // Null entries and actions of any other type are kept. The type is matched
                // ignoring case.
                if (action != null && "client_action".equalsIgnoreCase(ChatUtils.asString((action.get("type"))))) {
                    String clientAction = ChatUtils.asString(action.get("clientaction_name"));
                    if(!ClientActionRegistry.names.contains(clientAction)){
                        card.actions.remove(i);
                        size = card.actions.size();
                        i--;
                    }
                }
            }
            // An action list that is empty after filtering leaves addActionList false, which hides
            // the action block.
            if(card.actions.size() > 0){
                addActionList = true;
            }
        }
        if(addActionList){
            actionListParent.setVisibility(View.VISIBLE);
            actionList.setLayoutManager(actionLayoutManager);
            // The last argument is 0 here; the links card passes 2.
            actionsAdapter = new ActionsAdapter(ArticlesCardHolder.this, card.actions, extras.card, messageArg, 0);
            actionList.setAdapter(actionsAdapter);
        }else{
            actionListParent.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled holder acts on the current
        // message.
        image.setOnClickListener(new CardClickListener(10, ArticlesCardHolder.this, messageArg));
    }

    /**
     * Reads the link, quote and bullet colours from the given context's theme, formats the
     * markdown with them, and then applies a horizontal rule for the ten-underscore marker.
     */
    public final SpannableStringBuilder buildText(Context context, String textContent){
        int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor,context);
        int listBulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor,context);
        SpannableStringBuilder ssb = MarkdownFormatter.format(context, new SpannableStringBuilder(textContent), linkColor, quoteColor, listBulletColor, false);
        MarkdownFormatter.applyHorizontalRule("__________", ssb);
        return ssb;
    }
}
