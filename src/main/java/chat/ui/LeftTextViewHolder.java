/*
 * Binds a plain-text chat message into a recycled left-side row. It follows the same header, time,
 * avatar and name steps as the message holder, but adds no submit-ticket block. The shown text is
 * read from JSON stored in the chat's text. The editor is kept across rebinds through its tag.
 */
package chat.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;

import java.util.Hashtable;

import app.proto.AccountsUrls;

public final class LeftTextViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView actorPicture;
    public final TextView senderName;
    public final LayoutInflater inflater;
    public final TextView date;
    public final TextView groupDate;

    public LeftTextViewHolder(View itemView) {
        super(itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        container = itemView.findViewById(R.id.container);
        date = itemView.findViewById(R.id.date);
        groupDate = itemView.findViewById(R.id.group_date);
        senderName = itemView.findViewById(R.id.sender_name);
        actorPicture = itemView.findViewById(R.id.actor_picture);
    }

    public void bind(ZDMessage message, ZDMessage prevMessage) {
        bindHeader(message, prevMessage);
        ZDChat chat = message.getChat();
        date.setText("");
        // A blank message id leaves the time empty; otherwise the creation time is shown as hh:mm
        // a.
        if (!chat.getMessageId().isEmpty()) {
            date.setText(ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a"));
        } else {
            date.setText("");
        }
        bindActorPicture(message);
        String actor = message.getChat().getActorInfo().getName();
        senderName.setText(actor);
        date.setVisibility(message.isCanShowDate() ? View.VISIBLE : View.GONE);
        addRichTextLayout(container, "richText", chat);
    }

    private void addRichTextLayout(LinearLayout parentContainer, String type, ZDChat chat) {

        ZDRichTextEditor richTextEditor = parentContainer.findViewWithTag(type);
        if (richTextEditor == null) {
            richTextEditor = (ZDRichTextEditor) inflater.inflate(R.layout.zd_richtext_item, parentContainer, false);
            richTextEditor.setTag(type);
            parentContainer.addView(richTextEditor);
        }
        richTextEditor.setBackgroundColor(Color.TRANSPARENT);
        String chatText = chat.getText();
        // Gson maps a JSON object to the Hashtable. Null or empty text parses to null, and the
        // method then returns before setting content or a listener, so a reused editor keeps its
        // earlier text.
        Hashtable<?, ?> contentJson = (Hashtable<?, ?>) new com.google.gson.Gson().fromJson(chatText, Hashtable.class);
        if (contentJson == null) {
            return;
        }
        Object messageValue = contentJson.get("message");
        // The "message" entry wins over the chat's own message. For example, {"message":"Hi"}
        // shows Hi whatever getMessage returns.
        String message = messageValue != null ? messageValue.toString() : chat.getMessage();
        // Content is replaced only when it differs, so rebinding the same text does not reload the
        // editor.
        if (!message.equals(richTextEditor.getContent())) {
            richTextEditor.setContent(message);
        }
        richTextEditor.setOnEditListener(new ChatEditorListener(this));
    }

    public void bindActorPicture(ZDMessage message) {
        ZDChat chat = message.getChat();
        // INVISIBLE keeps the avatar's space in the layout, so alignment does not shift.
        actorPicture.setVisibility(message.isCanShowActor() ? View.VISIBLE : View.INVISIBLE);
        if (chat.getActorInfo().getPhotoUrl() != null && !chat.getActorInfo().getPhotoUrl().isEmpty()) {
            Glide.with(actorPicture).load(chat.getActorInfo().getPhotoUrl()).into(actorPicture);
        }
    }

    /**
     * Uses the same rules as the message holder. The name shows after a skipped chat or a change
     * of actor id. The group date shows when canShowDate allows, and the name then shows too. The
     * first row only gets a left margin.
     */
    public void bindHeader(ZDMessage message, ZDMessage previousItem) {
        if (previousItem != null) {
            if (previousItem.getChat().isSkipped() || !message.getChat().getActorInfo().getId().equals(previousItem.getChat().getActorInfo().getId())) {
                senderName.setVisibility(View.VISIBLE);
            } else {
                senderName.setVisibility(View.GONE);
            }
            boolean canShowRelativeTime = ZDDateUtil.canShowDate(previousItem.getChat().getCreatedTime(), message.getChat().getCreatedTime());
            if (canShowRelativeTime) {
                groupDate.setText(ZDDateUtil.relativeTime(ZDDateUtil.convertStringToDate(message.getChat().getCreatedTime()), groupDate.getContext()));
                groupDate.setVisibility(View.VISIBLE);
                senderName.setVisibility(View.VISIBLE);
            } else {
                groupDate.setVisibility(View.GONE);
            }
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) senderName.getLayoutParams();
            // AccountsUrls.dpToPx is given the context and 20, and its result is rounded to whole
            // pixels.
            params.leftMargin = Math.round(AccountsUrls.dpToPx(senderName.getContext(), 20));
            senderName.setLayoutParams(params);
        }
    }

}
