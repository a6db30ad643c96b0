package com.zoho.desk.asap.api.response;

/**
 * A language the knowledge base is available in.
 */
public class ASAPLocale {

    private String locale;
    private String name;

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }
}
