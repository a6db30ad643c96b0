package com.zoho.desk.asap.api.response;

/**
 * A product of a department.
 */
public class Product {

    private String id;
    private String productName;
    private String departmentId;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getDepartmentId() {
        return departmentId;
    }
}
