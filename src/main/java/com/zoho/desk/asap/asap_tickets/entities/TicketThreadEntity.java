package com.zoho.desk.asap.asap_tickets.entities;

/**
 * A message of a ticket: the user's or an agent's (direction in or out); a draft is not sent yet.
 */
public class TicketThreadEntity extends TicketConversationEntity {

    private String channel;
    private String direction;
    private boolean isDraft;

    public String getChannel() {
        return channel;
    }

    public String getDirection() {
        return direction;
    }

    public boolean isDraft() {
        return isDraft;
    }
}
