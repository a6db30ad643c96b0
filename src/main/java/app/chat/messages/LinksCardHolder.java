/*
 * Renders a links card: markdown text, a list of links, a list of actions and an optional image,
 * with extras and card both checked for null. The constructor fixes the card to
 * getSuggestionMaxWidth(). It gives the outer containers the actions-card background tinted with
 * the operator message colour, and both lists the card button colour. bindMessage hides both lists
 * first and shows each only when it has items. It removes unregistered client actions from the
 * card's own list, then builds a MultiTypeAdapter for the links and an ActionsAdapter for the
 * actions.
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

public final class LinksCardHolder extends MessageViewHolder {

    public final TextView text;
    public final ImageView image;
    public final LinearLayout actionListParent;
    public final CardActionListener listener3;
    public final RecyclerView linksList;
    public final RecyclerView actionList;
    public final LinearLayoutManager linksLayoutManager;
    public final LinearLayoutManager actionLayoutManager;

    public LinksCardHolder(View view, boolean fromSdk, CardActionListener listener) {
        super(view, fromSdk);
        listener3 = listener;
        LinearLayout messageParent = view.findViewById(R.id.siq_chat_card_type_links);
        messageParent.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout linksParent = view.findViewById(R.id.siq_chat_card_type_links_layout);
        // The drawable is attached before it is tinted, because setColorFilter acts on whatever
        // getBackground() returns at that moment.
        linksParent.setBackground(linksParent.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        linksParent.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, linksParent.getContext()), PorterDuff.Mode.SRC_ATOP);
        image = view.findViewById(R.id.siq_chat_card_image);
        text = view.findViewById(R.id.siq_chat_card_text);
        text.setTypeface(io.grpc.f_2.o);
        linksList = view.findViewById(R.id.siq_chat_card_links_list);
        // Both RecyclerViews use the button colour, while their containers use the operator
        // message colour.
        linksList.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, linksList.getContext()), PorterDuff.Mode.SRC_ATOP);
        // Each list keeps its own layout manager, created once, because a LinearLayoutManager can
        // be attached to only one RecyclerView.
        linksLayoutManager = new LinearLayoutManager(linksList.getContext());
        actionListParent = view.findViewById(R.id.siq_chat_card_links_actionlist_parent);
        actionListParent.setBackground(actionListParent.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        actionListParent.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, actionListParent.getContext()), PorterDuff.Mode.SRC_ATOP);
        LinearLayout actionListLay = view.findViewById(R.id.siq_chat_card_links_actionlist_layout);
        // This layout keeps the background from its XML, which must exist, and only tints it.
        actionListLay.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, actionListLay.getContext()), PorterDuff.Mode.SRC_ATOP);
        actionList = view.findViewById(R.id.siq_chat_card_links_actionlist);
        actionList.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_card_button_backgroundcolor, actionList.getContext()), PorterDuff.Mode.SRC_ATOP);
        actionLayoutManager = new LinearLayoutManager(actionList.getContext());
        LinearLayout linksHolder = view.findViewById(R.id.siq_links_holder);
        linksHolder.setBackground(linksHolder.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        linksHolder.getBackground().setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_chat_message_backgroundcolor_operator, linksHolder.getContext()), PorterDuff.Mode.SRC_ATOP);
    }
    /**
     * Set only when filtering leaves actions; otherwise it keeps the adapter from an earlier bind.
     */
    public ActionsAdapter actionsAdapter;
    @Override
    public final void bindMessage(ChatSession chat, ChatMessage messageArg, final boolean fromSdk) {
        super.bindMessage(chat, messageArg, fromSdk);
        Context context = itemView.getContext();
        String content = messageArg.text;
        content = ChatUtils.normalizeText(content);
        int linkColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_quotecolor, context);
        int listBulletColor = ThemeUtils.getThemeColor(R.attr.siq_chat_message_bulletcolor, context);
        SpannableStringBuilder ssb = MarkdownFormatter.format(context, new SpannableStringBuilder(content), linkColor, quoteColor, listBulletColor, false);
        MarkdownFormatter.applyHorizontalRule("__________", ssb);
        text.setText(ssb);
        MessageExtras extras = messageArg.extras;
        // Both lists start hidden on each bind, so a recycled holder never shows the previous
        // message's lists when this card has none.
        linksList.setVisibility(View.GONE);
        actionListParent.setVisibility(View.GONE);
        if (extras != null && extras.card != null) {
            CardImage card = extras.card;
            // A null or empty links list leaves linksList hidden.
            if(card.links != null && card.links.size() > 0){
                linksList.setVisibility(View.VISIBLE);
                linksList.setLayoutManager(linksLayoutManager);
                // The constant 12 is passed here, where the articles card passes 11.
                linksList.setAdapter(new MultiTypeAdapter(LinksCardHolder.this, card.links, 12));
            }
            if(card.actions != null){
                // Drop client actions that are not registered
                for(int i = 0; i < card.actions.size(); i++ ) {
                    Hashtable action = (Hashtable) card.actions.get(i);
                    if (action != null && "client_action".equalsIgnoreCase(ChatUtils.asString((action.get("type"))))) {
                        String clientAction = ChatUtils.asString(action.get("clientaction_name"));
                        // The removal changes the message's own list, so later binds of the same
                        // message find it already filtered.
                        if(!ClientActionRegistry.names.contains(clientAction)){
                            card.actions.remove(i);
                            i--;
                        }
                    }
                }
                // An action list that is empty after filtering keeps the whole action block
                // hidden.
                if(card.actions.size() > 0) {
                    actionListParent.setVisibility(View.VISIBLE);
                    actionList.setLayoutManager(actionLayoutManager);
                    // The last argument is 2 here; the articles card passes 0.
                    actionsAdapter = new ActionsAdapter(LinksCardHolder.this, card.actions, extras.card, messageArg, 2);
                    actionList.setAdapter(actionsAdapter);
                }else{
                    actionListParent.setVisibility(View.GONE);
                }
            }
        }
        // The image is checked separately from the lists, so a card without links or actions can
        // still show one.
        if (extras != null && extras.card != null && extras.card.imageUrl != null) {
            CardImage cardImage = extras.card;
            String url = cardImage.imageUrl;
            image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(url, image);
        } else {
            image.setVisibility(View.GONE);
        }
        // This card uses CardActionClickListener with 1, where the articles card uses
        // CardClickListener with 10.
        image.setOnClickListener(new CardActionClickListener(1, LinksCardHolder.this, messageArg));
    }
}
