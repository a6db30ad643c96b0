package com.zoho.desk.asap.asap_tickets.adapters;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.common.activities.AttachmentsViewerActivity;

import java.util.ArrayList;

/**
 * A ticket's conversation: the ticket at the top (row 0), then its threads and comments (w); a
 * message's attachments open in the attachment viewer.
 */
public class TicketConversationAdapter extends RecyclerView.Adapter {

    public TicketEntity ticket;
    public final ArrayList w = new ArrayList();
    public final View.OnLongClickListener commentListener;
    /** A draft reply of the user's, tapped, is gone on with. */
    public View.OnClickListener draftListener;

    public TicketConversationAdapter(TicketEntity ticket, View.OnLongClickListener commentListener) {
        this.ticket = ticket;
        this.commentListener = commentListener;
    }

    @Override
    public int getItemCount() {
        return w.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.layout_ticket_header : R.layout.layout_ticket_conversation_holder, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            ((TextView) view.findViewById(R.id.ticket_details_subject)).setText(ticket.getSubject());
            ((TextView) view.findViewById(R.id.ticket_details_status)).setText(ticket.getStatus() + " · " + ticket.getPriority());
            return;
        }
        TicketConversationEntity entry = (TicketConversationEntity) w.get(position - 1);
        boolean comment = entry instanceof TicketCommentEntity;
        ((TextView) view.findViewById(R.id.conversation_type)).setText(comment ? R.string.DeskPortal_Options_comment : R.string.DeskPortal_Label_reply);
        ((TextView) view.findViewById(R.id.conversation_author)).setText(entry.getAuthorName());
        ((TextView) view.findViewById(R.id.conversation_content)).setText(Html.fromHtml(entry.getContent() == null ? "" : entry.getContent(), Html.FROM_HTML_MODE_LEGACY));
        TextView attachments = view.findViewById(R.id.conversation_attachments);
        attachments.setVisibility(entry.getAttachments().isEmpty() ? View.GONE : View.VISIBLE);
        attachments.setText(view.getContext().getString(R.string.DeskPortal_Label_form_attachments, entry.getAttachments().size()));
        attachments.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), AttachmentsViewerActivity.class);
            intent.putExtra("attachments", new Gson().toJson(entry.getAttachments()));
            intent.putExtra("attachId", entry.getTicketId());
            intent.putExtra("attachId2", entry.getId());
            v.getContext().startActivity(intent);
        });
        view.setTag(position - 1);
        view.setOnLongClickListener(comment ? commentListener : null);
        view.setOnClickListener(!comment && ((TicketThreadEntity) entry).isDraft() ? draftListener : null);
    }
}
