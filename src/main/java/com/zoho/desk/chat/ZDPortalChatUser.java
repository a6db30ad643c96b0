package com.zoho.desk.chat;

/** The visitor's details that the host app hands to the live chat. */
public final class ZDPortalChatUser {
    public String name;
    public String email;
    public String phone;

    public ZDPortalChatUser(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }
}
