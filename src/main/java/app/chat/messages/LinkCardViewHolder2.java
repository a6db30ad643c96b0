/*
 * Binds a link card message: markdown-formatted text, an optional thumbnail, a video preview built
 * from the card metadata, and a list of action buttons. A card image takes priority; only when
 * there is no image and the card type is "video" are the link, thumbnail, provider, title and
 * favicon read from metadata. Client actions whose name is not in
 * ClientActionRegistry.clientActions are removed from the card's list before the rest go to an
 * ActionsAdapter. cardType, videoUrl and metadata are stored as public fields on the holder, which
 * is passed to the click listeners.
 */
package app.chat.messages;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;

import app.chat.model.ThemeUtils;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import listeners.CardActionListener;
import utils.ChatUtils;
import markdown.MarkdownFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;
import image.cache.ClientActionRegistry;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

public final class LinkCardViewHolder2 extends MessageViewHolder {
    public final CardActionListener actionListener;
    public final TextView messageText;
    public final RelativeLayout imageActionParent;
    public final ImageView thumbnail;
    public final LinearLayout actionListParent;
    public final RecyclerView actionList;
    public final LinearLayoutManager actionListManager;
    public ActionsAdapter actionAdapter;
    public Hashtable metadata;
    /**
     * Set only when the message has a card; otherwise the value from the previous bind, or "type"
     * on first use, remains.
     */
    public String cardType = "type";
    /**
     * Assigned only in the video branch of bindMessage, from the card link.
     */
    public String videoUrl = null;
    public final LinearLayout fileProviderParent, fileProviderTextParent;
    public final TextView fileProviderText;
    public final RelativeLayout fileProviderTitleParent;
    public final TextView fileProviderTitle;
    public final ImageView fileProviderIcon;

    /**
     * Fixes the card width and caches the views; the card border uses the operator colour whether
     * or not the message is incoming.
     */
    public LinkCardViewHolder2(View itemView, boolean incoming, CardActionListener messageListener) {
        super(itemView, incoming);
    
        this.actionListener = messageListener;
        LinearLayout cardParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_image);
        cardParent.setLayoutParams(new RelativeLayout.LayoutParams(getSuggestionMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        CardView cardView = (CardView)itemView.findViewById(R.id.siq_cardview_background);
        cardView.setCardBackgroundColor(ThemeUtils.getAttrColor(R.attr.siq_chat_image_bordercolor_operator,cardView.getContext()));
        thumbnail = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
        messageText = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        messageText.setTypeface(io.grpc.f_2.o);
        actionListParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_links_actionlist_parent);
        // Both the list parent and the list itself get the button background tint, SRC_ATOP
        // keeping their drawable shapes.
        actionListParent.getBackground().setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_card_button_backgroundcolor, actionListParent.getContext()), PorterDuff.Mode.SRC_ATOP);
        actionList = (RecyclerView) itemView.findViewById(R.id.siq_chat_card_links_actionlist);
        actionList.getBackground().setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_chat_card_button_backgroundcolor, actionList.getContext()), PorterDuff.Mode.SRC_ATOP);
        // One layout manager is created per holder and reattached on each bind, since a
        // RecyclerView layout manager can serve only one RecyclerView.
        actionListManager = new LinearLayoutManager(actionList.getContext());

        imageActionParent = (RelativeLayout) itemView.findViewById(R.id.siq_image_action_parent);
        fileProviderParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_fileprovider_parent);
        fileProviderParent.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.siq_backgroundcolor, fileProviderParent.getContext()));
        fileProviderTextParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_fileprovider_text_parent);
        fileProviderText = (TextView) itemView.findViewById(R.id.siq_chat_fileprovider_text);
        fileProviderText.setTypeface(io.grpc.f_2.o);
        fileProviderText.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_chat_card_video_fileprovider_textcolor, fileProviderText.getContext()));
        fileProviderTitleParent = (RelativeLayout) itemView.findViewById(R.id.siq_chat_fileprovider_title_parent);
        fileProviderTitle = (TextView) itemView.findViewById(R.id.siq_chat_fileprovider_title);
        fileProviderTitle.setTypeface(io.grpc.f_2.o, Typeface.BOLD);
        fileProviderTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_chat_card_video_fileprovider_title_textcolor, fileProviderTitle.getContext()));
        fileProviderIcon = (ImageView) itemView.findViewById(R.id.siq_chat_fileprovider_icon);
    }

    @Override
    public final void bindMessage(ChatSession wmsChat, ChatMessage message, boolean lastMessage) {
        super.bindMessage(wmsChat, message, lastMessage);
        // Every optional part starts hidden and is shown again only by the branch that fills it.
        imageActionParent.setVisibility(View.GONE);
        thumbnail.setVisibility(View.GONE);
        fileProviderTitleParent.setVisibility(View.GONE);
        fileProviderIcon.setVisibility(View.GONE);
        fileProviderParent.setVisibility(View.GONE);
        Context context = itemView.getContext();

        int linkColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_linkcolor, context);
        int quoteColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_quotecolor, context);
        int bulletColor = ThemeUtils.getAttrColor(R.attr.siq_chat_message_bulletcolor, context);
        // Card text goes through the same markdown and horizontal-rule pipeline as the other
        // message holders.
        String msg = ChatUtils.formatMessage(message.text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
        ssb = MarkdownFormatter.applyMarkdown(context, ssb, linkColor, quoteColor, bulletColor,false);
        MarkdownFormatter.applyHorizontalRule("__________", ssb);
        messageText.setText(ssb);
        MessageExtras messageExtras = message.extras;
        if(messageExtras!=null && messageExtras.card!=null){
            cardType = messageExtras.card.type;
        }
        if (messageExtras != null && messageExtras.card != null) {
            // With a card image, the video handling is skipped entirely even when the type is
            // "video".
            if (messageExtras.card.image != null) {
                thumbnail.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(messageExtras.card.image, thumbnail);
            } else if(cardType.equalsIgnoreCase("video")){
                thumbnail.setVisibility(View.VISIBLE);
                imageActionParent.setVisibility(View.VISIBLE);
                videoUrl = messageExtras.card.link;
                metadata = messageExtras.card.metadata;
                String videoImageUrl = ChatUtils.getString(metadata.get("thumbnail_url"));
                // An empty thumbnail URL leaves the thumbnail visible but loads no new image into
                // it.
                if(videoImageUrl.length()>0){
                    ImageLoader.getInstance().displayImage(videoImageUrl, thumbnail);
                }
                String provider_name = ChatUtils.getString(metadata.get("provider_name"));
                // Without a provider name, fall back to the host of the video URL
                if(provider_name.length()<=0){
                    try {
                        // URL.getHost returns only the host part, without scheme, port or path; a
                        // malformed URL leaves provider_name empty, so the provider row stays
                        // hidden.
                        URL aURL = new URL(videoUrl);
                        provider_name = aURL.getHost();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
                String provider_url = ChatUtils.getString(metadata.get("provider_url"));
                // The provider row appears only with a name, and is clickable through the tag 17
                // listener only when provider_url is non-empty; otherwise any earlier listener is
                // cleared.
                if(provider_name.length()>0){
                    fileProviderParent.setVisibility(View.VISIBLE);
                    fileProviderText.setText(provider_name);
                    if(provider_url.length()>0){
                        fileProviderTextParent.setOnClickListener(new CardClickListener(17, this, provider_url));
                    } else {
                        fileProviderTextParent.setOnClickListener(null);
                    }
                }
                // The title row needs the key to be present and its value non-empty; the favicon
                // below follows the same rule.
                if(metadata.containsKey("title")) {
                    String fileProviderTitleText = ChatUtils.getString(metadata.get("title"));
                    if (fileProviderTitleText.length() > 0) {
                        fileProviderTitleParent.setVisibility(View.VISIBLE);
                        fileProviderTitle.setText(fileProviderTitleText);
                    }
                }
                if(metadata.containsKey("favicon_link")) {
                    String favicon_link = ChatUtils.getString(metadata.get("favicon_link"));
                    if (favicon_link.length() > 0) {
                        fileProviderIcon.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(favicon_link, fileProviderIcon);
                    }
                }
            }
        } else {
            // Without a card the thumbnail stays hidden, matching the reset above.
            thumbnail.setVisibility(View.GONE);
        }
        if (messageExtras != null && messageExtras.card != null) {
            ArrayList<Hashtable<String, String>> actions = messageExtras.card.actions;
            if (actions != null) {
                // Drop every client action that has no registered handler
                for (int i = 0; i < actions.size(); i++) {
                    // Null entries and actions of any other type are kept as they are.
                    Hashtable<String, String> action = actions.get(i);
                    if (action != null) {
                        String actiontype = ChatUtils.getString(action.get("type"));
                        if ("client_action".equalsIgnoreCase(actiontype)) {
                            String clientaction_name = ChatUtils.getString(action.get("clientaction_name"));
                            if (!ClientActionRegistry.clientActions.contains(clientaction_name)) {
                                // This mutates the card's own actions list, so the removal stays
                                // with the message. Stepping i back after each removal keeps
                                // remove(i) from shifting the next element past the loop index.
                                actions.remove(i);
                                i--;
                            }
                        }
                    }
                }
                // For example, three actions of which two are unregistered client actions leave
                // one, so the list is shown; if every action is removed, it is hidden.
                if (actions.size() > 0) {
                    actionListParent.setVisibility(View.VISIBLE);
                    actionList.setLayoutManager(actionListManager);
                    // A new adapter is built on each bind over the filtered list, with tag 1.
                    actionAdapter = new ActionsAdapter(this, actions, messageExtras.card, message, 1);
                    actionList.setAdapter(actionAdapter);
                } else {
                    actionListParent.setVisibility(View.GONE);
                }
            } else {
                actionListParent.setVisibility(View.GONE);
            }
        } else {
            actionListParent.setVisibility(View.GONE);
        }
        // The thumbnail listener, tag 18, is set on every bind even when the thumbnail is hidden.
        thumbnail.setOnClickListener(new CardClickListener(18, this, message));
    }
}
