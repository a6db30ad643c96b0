package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The threads of a ticket.
 */
public class TicketThreads {

    private ArrayList<TicketThread> data;

    public ArrayList<TicketThread> getData() {
        return data;
    }
}
