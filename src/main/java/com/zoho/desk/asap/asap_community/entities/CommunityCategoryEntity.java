package com.zoho.desk.asap.asap_community.entities;

/**
 * A community category kept in the CommunityCategory table, and whether the user follows it.
 */
public class CommunityCategoryEntity {

    private String id;
    private String name;
    private String description;
    private String parentCategoryId;
    private boolean isLocked;
    private boolean isFollowing;
    private int position;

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

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
