package com.zoho.desk.conversation.database;

/** The time zones the chat offers, kept as the server sent them (JSON). */
public class ZDTimeZoneEntity {
    private String timeZones;

    public String getTimeZones() {
        return timeZones;
    }

    public void setTimeZones(String timeZones) {
        this.timeZones = timeZones;
    }
}
