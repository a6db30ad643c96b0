package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * A message of a ticket as the server sends it.
 */
public class TicketThread {

    private String id;
    private String ticketId;
    private String type;
    private String content;
    private String summary;
    private String createdTime;
    private String authorName;
    private String channel;
    private String direction;
    private boolean isDraft;
    private boolean hasAttach;
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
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

    public String getChannel() {
        return channel;
    }

    public String getDirection() {
        return direction;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public boolean isHasAttach() {
        return hasAttach;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }
}
