package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The ticket form of a department: its layout's sections.
 */
public class TicketForm {

    private Layout form;

    public Layout getForm() {
        return form;
    }

    public static class Layout {

        private ArrayList<TicketSection> sections;

        public ArrayList<TicketSection> getSections() {
            return sections;
        }
    }
}
