/*
 * Binds one chat message into a recycled right-side row. bind sets the time or a sending label. It
 * then either shows plain text through bindText or walks the message's layouts. Cards go into a
 * reused horizontal carousel, while audio, image, button, video and emoji entries are joined into
 * one summary string. That summary replaces the chat's message and is shown through bindText.
 * Views added to rightContainer are found again by tag or id, so a rebind reuses them.
 */
package chat.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.proto.AccountsUrls;
import app.chat.ui2.ChatViewModel;
import app.chat.model.ThemeUtils;
import app.ui4.ClickHandler;
import com.google.gson.internal.LinkedTreeMap;

public final class RightMessageViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout rightContainer;
    public final LayoutInflater inflater;
    public final TextView name;
    public final TextView date;
    public final TextView groupDate;
    public final ImageView errorIcon;
    public final ChatViewModel audioListener;
    public final ZDChatInteractionEventInterface interactionListener;

    public RightMessageViewHolder(View itemView, ChatViewModel audioListener, ZDChatInteractionEventInterface eventInterface) {
        super(itemView);
        this.audioListener = audioListener;
        interactionListener = eventInterface;
        rightContainer = itemView.findViewById(R.id.right_container);
        inflater = LayoutInflater.from(itemView.getContext());
        name = itemView.findViewById(R.id.name);
        date = itemView.findViewById(R.id.date);
        groupDate = itemView.findViewById(R.id.group_date);
        errorIcon = itemView.findViewById(R.id.error_icon);
    }

    public void bind(ZDMessage message, ZDMessage prevMessage) {

        ZDChat chat = message.getChat();

        String time = "";
        // A chat still being sent shows the rendered SENDING label plus "..." in place of its
        // time.
        if (chat.getStatus().equals("IN_PROGRESS")) {
            time = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SENDING) + "...";
        } else {
            time = ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a");
        }
        date.setText(time);
        // TEXT chats return before the isCanShowDate check below, so they always show the date.
        date.setVisibility(View.VISIBLE);

        if (message.getChat().getType().equals("TEXT")) {
            bindText(message, prevMessage, chat);
            return;
        } else {
            for (ZDLayoutDetail l : message.getLayouts()) {
                if (l.getType().equals("CARD")) {
                    // If any layout is a card, the editor that bindText tagged with this chat's
                    // index is removed, so a card row drops text added by an earlier bind of the
                    // recycled row.
                    rightContainer.removeView(rightContainer.findViewWithTag(message.getChat().getIndex()));
                    break;
                }
            }
        }


        View v = itemView;
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        date.setVisibility(message.isCanShowDate() ? View.VISIBLE : View.GONE);

        List<ZDLayoutDetail> layouts = new ArrayList<>(message.getLayouts());
        StringBuilder sb = new StringBuilder();
        for (ZDLayoutDetail stageViewDetail : layouts) {
            String type = stageViewDetail.getType();
            switch (type) {
                case "CARD":
                    AccountsUrls.applyAttrColor(com.zoho.desk.conversation.R.attr.colorAccent, rightContainer);
                    LinearLayout carouselLayout;
                    // An existing h_scroll means an earlier bind already inflated the carousel.
                    // Its inner layout is found by the audio_carousel id assigned below, so cards
                    // are added there instead of to a second carousel.
                    HorizontalScrollView scrollView = (HorizontalScrollView) rightContainer.findViewById(R.id.h_scroll);
                    if (scrollView == null) {
                        carouselLayout = AccountsUrls.inflateCarousel(inflater, v, rightContainer);
                        carouselLayout.setId(R.id.audio_carousel);
                    } else {
                        carouselLayout = scrollView.findViewById(R.id.audio_carousel);
                    }
                    // Padding is 8dp on top and zero on the other sides.
                    carouselLayout.setPadding(AccountsUrls.dpToPxInt(carouselLayout.getContext(), 0), AccountsUrls.dpToPxInt(carouselLayout.getContext(), 8), AccountsUrls.dpToPxInt(carouselLayout.getContext(), 0), 0);
                    CarouselItems.addCard(inflater, carouselLayout, audioListener, message, stageViewDetail);
                    break;
                case "AUDIO":
                case "IMAGE":
                case "BUTTON":
                case "VIDEO":
                    // Gson turns the content JSON into a Hashtable. Only its "text" entry is used,
                    // appended after a comma when the summary already has text.
                    Hashtable<?, ?> contentJson = (Hashtable<?, ?>) new com.google.gson.Gson().fromJson(stageViewDetail.getContent(), Hashtable.class);
                    Object valueJson = contentJson.get("value");
                    Object actionJson = contentJson.get("action");

                    Object text = contentJson.get("text");
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    String mt = text.toString();
                    sb.append(mt);
                    break;
                case "EMOJI":
                    Hashtable<?, ?> data = (Hashtable<?, ?>) new com.google.gson.Gson().fromJson(stageViewDetail.getContent(), Hashtable.class);
                    Object valDt = data.get("value");
                    Object actionDt = data.get("action");
                    String textDt = data.get("text").toString();
                    // Gson parses nested JSON objects into LinkedTreeMap, so labels is cast to
                    // that type to read its emoji entry.
                    LinkedTreeMap labelMap = (LinkedTreeMap) data.get("labels");
                    String emoji = (String) labelMap.get("emoji");

                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    // the emoji is followed directly by its text
                    sb.append(emoji);
                    // For a BUTTON with text Yes followed by an EMOJI with emoji E and text Good,
                    // the summary becomes "Yes, EGood".
                    sb.append(textDt);
                    break;
                default:
                    break;
            }
        }
        // A non-empty summary overwrites the chat's message in place, so the same ZDChat carries
        // it afterwards. It is then shown like a text chat; if no layout added text, nothing more
        // is bound.
        if (sb.length() > 0) {
            message.getChat().setMessage(sb.toString());
            bindText(message, prevMessage, message.getChat());
        }

    }

    public void bindText(ZDMessage message, ZDMessage previousMessage, ZDChat chat) {
        // An empty message binds nothing. Otherwise the editor tagged with the chat index is
        // reused, or inflated and added.
        if (!chat.getMessage().isEmpty()) {
            ZDRichTextEditor editor = rightContainer.findViewWithTag(message.getChat().getIndex());
            if (editor == null) {
                editor = (ZDRichTextEditor) inflater.inflate(R.layout.zd_richtext_item, rightContainer, false);
                editor.setTag(message.getChat().getIndex());
                rightContainer.addView(editor);
            }

            TextView errorMsg = (TextView) itemView.findViewById(R.id.error_message);
            // A non-empty error message shows both the text and the icon. Both get the same
            // ClickHandler, built with this holder, the two messages and the code 8. Otherwise
            // both are hidden.
            boolean isError = !chat.getErrorMessage().isEmpty();
            if (isError) {
                errorMsg.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.VISIBLE);
                errorMsg.setText(chat.getErrorMessage());
                ClickHandler errorMsgTrigger = new ClickHandler(this, message, previousMessage, 8);
                errorIcon.setOnClickListener(errorMsgTrigger);
                errorMsg.setOnClickListener(errorMsgTrigger);

            } else {
                errorMsg.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);
            }

            editor.setBackground(null);
            editor.setBackgroundColor(Color.TRANSPARENT);
            String chatText = chat.getText();
            // The "message" entry of the chat text's JSON is preferred. Null or empty text parses
            // to null, which falls back to the chat message.
            Hashtable<String, String> contentJson = (Hashtable<String, String>) new com.google.gson.Gson().fromJson(chatText, Hashtable.class);
            String withHtml = null;
            if (contentJson != null) {
                withHtml = contentJson.get("message");
            }
            if (withHtml == null) {
                withHtml = chat.getMessage();
            }
            // htmlEncode escapes markup so it shows literally; for example, "<b>hi</b>" becomes
            // "&lt;b&gt;hi&lt;/b&gt;".
            editor.setContent(TextUtils.htmlEncode(withHtml));
            editor.setOnEditListener(new RightEditorListener(this));
        }
    }

}
