package com.zoho.desk.conversation.pojo.resources;

import java.util.ArrayList;

/** The time zones the chat offers, in one language, as the server sends them. */
public class ZDTimeZone {
    private ArrayList<String> timeZones;
    private int version;

    public ArrayList<String> getTimeZones() {
        return timeZones != null ? timeZones : new ArrayList<>();
    }

    public int getVersion() {
        return version;
    }
}
