package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * One page of knowledge base articles.
 */
public class KBArticlesList {

    private ArrayList<KBArticle> data;

    public ArrayList<KBArticle> getData() {
        return data;
    }
}
