package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * One page of community topics.
 */
public class DeskTopicsList {

    private ArrayList<CommunityTopic> data;
    private int count;

    public ArrayList<CommunityTopic> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
