/*
 * Binds one chat message into a recycled left-side list row. bind first lays out the header from
 * the previous message, then sets the time, avatar and sender name. It then shows the chat message
 * in a rich-text editor and, when the chat asks for it, adds a submit-ticket block. Child views
 * added to container are found again by tag, so rebinding a recycled holder updates them instead
 * of adding copies. The editor is styled by a LeftEditorListener that reads colors back through
 * this holder.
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
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import app.ui4.ClickHandler;
import androidx.core.content.ContextCompat;

public final class LeftMessageViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView actorPicture;
    public final TextView senderName;
    public final LayoutInflater inflater;
    public final TextView date;
    public final TextView groupDate;
    public final com.google.gson.Gson gson;
    public final ZDChatInteractionEventInterface interactionListener;

    public LeftMessageViewHolder(View itemView, ZDChatInteractionEventInterface eventListener) {
        super(itemView);
        interactionListener = eventListener;
        inflater = LayoutInflater.from(itemView.getContext());
        container = itemView.findViewById(R.id.container);
        date = itemView.findViewById(R.id.date);
        groupDate = itemView.findViewById(R.id.group_date);
        senderName = itemView.findViewById(R.id.sender_name);
        actorPicture = itemView.findViewById(R.id.actor_picture);
        gson = new com.google.gson.Gson();
    }

    public void bind(ZDMessage message, ZDMessage prevMessage) {
        bindHeader(message, prevMessage);
        ZDChat chat = message.getChat();
        date.setText("");
        // Only a chat with a non-empty message id gets a time, formatted with the 12-hour pattern
        // hh:mm a (for example 02:05 PM); any other chat shows blank text.
        if (!chat.getMessageId().isEmpty()) {
            date.setText(ZDDateUtil.convertMillisToString(chat.getCreatedTime(), "hh:mm a"));
        } else {
            date.setText("");
        }
        bindActorPicture(message);
        String actor = message.getChat().getActorInfo().getName();
        senderName.setText(actor);
        // Visibility is set apart from the text, so a row can hold a time and still hide it.
        date.setVisibility(message.isCanShowDate() ? View.VISIBLE : View.GONE);

        addRichTextLayout(container, "richText", chat);

        // The tag check means the block is added once per container. Later binds of a recycled row
        // that already has it leave its labels and click handler as they were.
        LinearLayout submitLayout = container.findViewWithTag("submitTicket");
        if (message.getChat().isShowSubmitTicket() && submitLayout == null) {
            LinearLayout submit = (LinearLayout) inflater.inflate(R.layout.zd_submit_ticket, container, false);
            submit.setTag("submitTicket");
            TextView submitTicketAction = (TextView) submit.findViewById(R.id.submit_as_ticket);
            container.addView(submit);
            // The title and action labels depend on whether the interaction listener's
            // isSaleIqEnabled returns true.
            if (interactionListener.isSaleIqEnabled()) {
                ((TextView) submit.findViewById(R.id.submit_ticket)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_AGENT));
                submitTicketAction.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.ASK_AGENT));
            } else {
                ((TextView) submit.findViewById(R.id.submit_ticket)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_TICKET));
                submitTicketAction.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT_AS_TICKET));
            }

            // Only the title view gets a click handler, which receives this holder, both messages
            // and the code 9.
            submit.findViewById(R.id.submit_ticket).setOnClickListener(new ClickHandler(this, message, prevMessage, 9));
            container.setBackground(ContextCompat.getDrawable(container.getContext(), R.drawable.zd_chat_left_bubble));
        }
    }

    /**
     * If there is a previous message, the sender name shows when the previous chat was skipped or
     * had another actor id. A relative group date shows when ZDDateUtil.canShowDate accepts the
     * two creation times, and a shown group date also forces the name visible. For the first row,
     * with no previous message, only the name's left margin changes.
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
            // This is 20 scaled by screen density; for example, density 2.75 gives 55 px.
            params.leftMargin = Math.round(senderName.getContext().getResources().getDisplayMetrics().density * 20.0F);
            senderName.setLayoutParams(params);
        }
    }

    public void bindActorPicture(ZDMessage message) {
        ZDChat chat = message.getChat();
        // INVISIBLE rather than GONE keeps the avatar's space in the layout, so bubbles stay
        // aligned when the picture is hidden.
        actorPicture.setVisibility(message.isCanShowActor() ? View.VISIBLE : View.INVISIBLE);
        if (chat.getActorInfo().getPhotoUrl() != null && !chat.getActorInfo().getPhotoUrl().isEmpty()) {
            Glide.with(actorPicture).load(chat.getActorInfo().getPhotoUrl()).into(actorPicture);
        }
    }

    /**
     * Reuses the editor tagged with type and inflates one only when the container has none. On
     * every bind it sets the raw chat message as content and a fresh listener bound to this
     * holder.
     */
    private void addRichTextLayout(LinearLayout parentContainer, String type, ZDChat chat) {
        ZDRichTextEditor richTextEditor = parentContainer.findViewWithTag(type);
        if (richTextEditor == null) {
            richTextEditor = (ZDRichTextEditor) inflater.inflate(R.layout.zd_richtext_item, parentContainer, false);
            richTextEditor.setTag(type);
            parentContainer.addView(richTextEditor);
        }
        richTextEditor.setBackgroundColor(Color.TRANSPARENT);
        String message = chat.getMessage();
        richTextEditor.setContent(message);
        richTextEditor.setOnEditListener(new LeftEditorListener(this));
    }

}
