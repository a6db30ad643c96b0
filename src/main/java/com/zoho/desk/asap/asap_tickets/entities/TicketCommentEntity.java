package com.zoho.desk.asap.asap_tickets.entities;

/**
 * A comment on a ticket; a private one is only for the portal's agents.
 */
public class TicketCommentEntity extends TicketConversationEntity {

    private boolean isPublic;

    public boolean isPublic() {
        return isPublic;
    }
}
