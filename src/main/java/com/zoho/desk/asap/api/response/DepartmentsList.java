package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The portal departments.
 */
public class DepartmentsList {

    private ArrayList<Department> data;

    public ArrayList<Department> getData() {
        return data;
    }
}
