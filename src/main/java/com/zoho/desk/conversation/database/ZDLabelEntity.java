package com.zoho.desk.conversation.database;

/** A label of the chat window in the portal's language. */
public class ZDLabelEntity {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
