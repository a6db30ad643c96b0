package com.zoho.desk.asap.asap_tickets.entities;

import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.util.ArrayList;

/**
 * One entry of a ticket's conversation, kept in the DeskTicketConversation table: a thread (a
 * message) or a comment.
 */
public class TicketConversationEntity {

    private String id;
    private String ticketId;
    private String type;
    private String content;
    private String summary;
    private String createdTime;
    private String authorName;
    private boolean hasAttach;
    private ArrayList<ASAPAttachment> attachments;
    private transient boolean showing;

    public String getId() {
        return id;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getAuthorName() {
        return authorName;
    }

    public boolean hasAttach() {
        return hasAttach;
    }

    public void setHasAttach(boolean hasAttach) {
        this.hasAttach = hasAttach;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments == null ? new ArrayList<>() : attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
