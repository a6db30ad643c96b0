package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * A section of the ticket form and its fields.
 */
public class TicketSection {

    private String sectionName;
    private ArrayList<TicketField> fields;

    public String getSectionName() {
        return sectionName;
    }

    public ArrayList<TicketField> getFields() {
        return fields;
    }
}
