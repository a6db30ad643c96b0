package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * A comment of a ticket as the server sends it.
 */
public class TicketComment {

    private String id;
    private String ticketId;
    private String type;
    private String content;
    private String createdTime;
    private String authorName;
    private boolean isPublic;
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

    public String getCreatedTime() {
        return createdTime;
    }

    public String getAuthorName() {
        return authorName;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isHasAttach() {
        return hasAttach;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }
}
