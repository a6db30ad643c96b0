package com.zoho.desk.asap.api.response;

/**
 * A ticket template: text a ticket can start from.
 */
public class TicketTemplate {

    private String id;
    private String ticketTemplateName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketTemplateName() {
        return ticketTemplateName;
    }

    public void setTicketTemplateName(String ticketTemplateName) {
        this.ticketTemplateName = ticketTemplateName;
    }
}
