package com.zoho.desk.asap.asap_community.utils;

/**
 * The host app's settings for the community module: which of a user's own topics and replies
 * may be edited or deleted, and whether replies may be written (all allowed unless turned off).
 */
public class ZDPCommunityConfiguration {

    private boolean topicEditAllowed = true;
    private boolean topicDeleteAllowed = true;
    private boolean replyAllowed = true;
    private boolean replyEditAllowed = true;
    private boolean replyDeleteAllowed = true;

    public boolean isTopicEditAllowed() {
        return topicEditAllowed;
    }

    public boolean isTopicDeleteAllowed() {
        return topicDeleteAllowed;
    }

    public boolean isReplyAllowed() {
        return replyAllowed;
    }

    public boolean isReplyEditAllowed() {
        return replyEditAllowed;
    }

    public boolean isReplyDeleteAllowed() {
        return replyDeleteAllowed;
    }
}
