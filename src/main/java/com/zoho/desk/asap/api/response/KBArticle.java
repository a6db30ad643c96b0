package com.zoho.desk.asap.api.response;

/**
 * A knowledge base article.
 */
public class KBArticle {

    private String id;
    private String title;
    private String summary;
    private String answer;
    private String categoryId;
    private int likeCount;
    private int dislikeCount;
    private int likeOrDislike;
    private String createdTime;
    private String modifiedTime;
    private String locale;
    private String permalink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public int getLikeOrDislike() {
        return likeOrDislike;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getLocale() {
        return locale;
    }

    public String getPermalink() {
        return permalink;
    }
}
