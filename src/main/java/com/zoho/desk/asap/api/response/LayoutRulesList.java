package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The layout rules of the ticket form.
 */
public class LayoutRulesList {

    private ArrayList<HashMap> data;

    public ArrayList<HashMap> getData() {
        return data;
    }
}
