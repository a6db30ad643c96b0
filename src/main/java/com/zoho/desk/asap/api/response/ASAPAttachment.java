package com.zoho.desk.asap.api.response;

/**
 * An attachment as the server describes it: id, file name, size in bytes and download link.
 */
public class ASAPAttachment {

    private String id;
    private String name;
    private String size;
    private String href;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHref() {
        return href;
    }
}
