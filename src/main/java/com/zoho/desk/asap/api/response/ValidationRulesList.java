package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The validation rules of the ticket form.
 */
public class ValidationRulesList {

    private ArrayList<HashMap> data;

    public ArrayList<HashMap> getData() {
        return data;
    }
}
