package com.zoho.desk.asap.api.response;

/**
 * A portal department.
 */
public class Department {

    private String id;
    private String name;
    private String nameInCustomerPortal;
    private boolean isAvailable;
    private boolean isOnline;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameInCustomerPortal() {
        return nameInCustomerPortal;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
