package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The products of a department.
 */
public class ProductsList {

    private ArrayList<Product> data;

    public ArrayList<Product> getData() {
        return data;
    }
}
