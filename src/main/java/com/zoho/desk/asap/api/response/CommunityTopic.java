package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * A community topic: its subject and content, its type (question, idea, problem, discussion,
 * announcement), its category, who wrote it and when, its comments' count and its attachments.
 */
public class CommunityTopic {

    private String id;
    private String subject;
    private String content;
    private String type;
    private String categoryId;
    private String status;
    private String label;
    private String createdTime;
    private String latestCommentTime;
    private int commentCount;
    private int likeCount;
    private boolean isFollowing;
    private boolean isVoted;
    private ArrayList<String> tags;
    private CommunityUser creator;
    private ArrayList<ASAPAttachment> attachments;
    private transient boolean contentLoaded;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getLatestCommentTime() {
        return latestCommentTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public CommunityUser getCreator() {
        return creator;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public boolean isContentLoaded() {
        return contentLoaded;
    }

    public void setContentLoaded(boolean contentLoaded) {
        this.contentLoaded = contentLoaded;
    }
}
