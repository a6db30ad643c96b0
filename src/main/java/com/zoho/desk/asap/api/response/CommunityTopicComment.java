package com.zoho.desk.asap.api.response;

import java.util.ArrayList;

/**
 * A comment (or a reply to one) on a community topic.
 */
public class CommunityTopicComment {

    private String id;
    private String commentId;
    private String content;
    private String commentedTime;
    private CommunityUser creator;
    private boolean isReply;
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCommentedTime() {
        return commentedTime;
    }

    public CommunityUser getCreator() {
        return creator;
    }

    public boolean isReply() {
        return isReply;
    }

    public void setReply(boolean reply) {
        isReply = reply;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }
}
