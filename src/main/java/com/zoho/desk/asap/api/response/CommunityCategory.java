package com.zoho.desk.asap.api.response;

/**
 * A community category as the server sends it.
 */
public class CommunityCategory {

    private String id;
    private String name;
    private String description;
    private String parentCategoryId;
    private boolean isLocked;
    private boolean isFollowing;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isFollowing() {
        return isFollowing;
    }
}
