package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * A knowledge base category with its child categories.
 */
public class KBCategory {

    private String id;
    private String name;
    private String description;
    private String translatedName;
    private String logoUrl;
    private int articlesCount;
    private int sectionsCount;
    private String parentCategoryId;
    private String rootCategoryId;
    private String departmentId;
    private int position;
    private String locale;
    private String permalink;
    private ArrayList<KBCategory> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getArticlesCount() {
        return articlesCount;
    }

    public int getSectionsCount() {
        return sectionsCount;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public int getPosition() {
        return position;
    }

    public String getLocale() {
        return locale;
    }

    public String getPermalink() {
        return permalink;
    }

    public ArrayList<KBCategory> getChild() {
        return child;
    }
}
