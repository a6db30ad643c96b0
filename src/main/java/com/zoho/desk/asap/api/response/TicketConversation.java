package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of a ticket's conversation: threads and comments as maps, told apart by their type.
 */
public class TicketConversation {

    private ArrayList<HashMap> data;

    public ArrayList<HashMap> getData() {
        return data;
    }
}
