package com.zoho.desk.asap.api.response;

/**
 * The answer to the set-user call: the user, or the reason there is none.
 */
public class DeskUserProfileWrapper {

    private DeskUserProfile userDetails;
    private String message;

    public DeskUserProfile getUserDetails() {
        return userDetails;
    }

    public String getMessage() {
        return message;
    }
}
