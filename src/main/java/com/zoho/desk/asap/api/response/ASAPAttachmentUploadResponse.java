package com.zoho.desk.asap.api.response;

/**
 * A file the server has taken for a later ticket, reply, comment or topic.
 */
public class ASAPAttachmentUploadResponse {

    private String id;
    private String name;
    private String size;

    public String getId() {
        return id;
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
}
