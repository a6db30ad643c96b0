package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * The community categories.
 */
public class CommunityCategoriesList {

    private ArrayList<CommunityCategory> data;

    public ArrayList<CommunityCategory> getData() {
        return data;
    }
}
