package com.zoho.desk.asap.api.response;

/**
 * Who wrote a community topic or comment.
 */
public class CommunityUser {

    private String id;
    private String name;
    private String photoURL;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoURL() {
        return photoURL;
    }
}
