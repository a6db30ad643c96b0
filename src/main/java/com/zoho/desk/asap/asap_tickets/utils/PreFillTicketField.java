package com.zoho.desk.asap.asap_tickets.utils;

/**
 * A value the host app gives a ticket form field before the form opens (ZDPortalSubmitTicket
 * keeps them per department).
 */
public class PreFillTicketField {

    private final String fieldApiName;
    private final Object fieldValue;

    public PreFillTicketField(String fieldApiName, Object fieldValue) {
        this.fieldApiName = fieldApiName;
        this.fieldValue = fieldValue;
    }

    public String getFieldApiName() {
        return fieldApiName;
    }

    public Object getFieldValue() {
        return fieldValue;
    }
}
