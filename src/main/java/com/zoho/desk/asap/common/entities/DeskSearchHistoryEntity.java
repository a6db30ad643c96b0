package com.zoho.desk.asap.common.entities;

/**
 * A search the user made in the knowledge base or the community, kept to be offered again.
 */
public class DeskSearchHistoryEntity {

    public enum SearchHistoryType {
        KB, COMMUNITY
    }

    private long rowId;
    private String value;
    private String type;
    private long time;

    public DeskSearchHistoryEntity(long rowId, String value, String type, long time) {
        this.rowId = rowId;
        this.value = value;
        this.type = type;
        this.time = time;
    }

    public String getValue() {
        return value;
    }
}
