package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The fields of the ticket form.
 */
public class TicketFieldsList {

    private ArrayList<TicketField> data;

    public ArrayList<TicketField> getData() {
        return data;
    }
}
