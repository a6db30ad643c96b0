package com.zoho.desk.asap.api.response;

/**
 * The signed-in portal user.
 */
public class DeskUserProfile {

    private String id;
    private String fullName;
    private String emailId;
    private String phone;
    private String photoURL;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoURL() {
        return photoURL;
    }
}
