package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The knowledge base categories of one level.
 */
public class KBCategoriesList {

    private ArrayList<KBCategory> data;

    public ArrayList<KBCategory> getData() {
        return data;
    }

    public void setData(ArrayList<KBCategory> data) {
        this.data = data;
    }
}
