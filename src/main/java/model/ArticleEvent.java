package model;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Hashtable;

/** A FAQ article, as the server sends it and as SIQ_ARTICLES keeps it. */
public class ArticleEvent {
    public String id;
    public String categoryId;
    public String categoryName;
    public String title;
    public String content;
    public int likes;
    public int dislikes;
    public int views;
    public int ratedType;
    public long modifiedTime;
    public long lastViewedTime;

    public ArticleEvent(Hashtable article) {
        id = MessageMeta.string(article.get("id"));
        title = MessageMeta.string(article.get("title"));
        content = MessageMeta.string(article.get("content"));
        if (article.get("category") instanceof Hashtable) {
            Hashtable category = (Hashtable) article.get("category");
            categoryId = MessageMeta.string(category.get("id"));
            categoryName = MessageMeta.string(category.get("name"));
        }
        Object stats = article.get("stats");
        Hashtable counts = stats instanceof Hashtable ? (Hashtable) stats : article;
        likes = (int) MessageMeta.number(counts.get("liked"));
        dislikes = (int) MessageMeta.number(counts.get("disliked"));
        views = (int) MessageMeta.number(counts.get("viewed"));
        modifiedTime = MessageMeta.number(article.get("modified_time"));
    }

    public ArticleEvent(Cursor cursor) {
        id = ChatSession.str(cursor, "ARTICLE_ID");
        categoryId = ChatSession.str(cursor, "CATEGORY_ID");
        categoryName = ChatSession.str(cursor, "CATEGORY_NAME");
        title = ChatSession.str(cursor, "TITLE");
        content = ChatSession.str(cursor, "CONTENT");
        likes = (int) ChatSession.num(cursor, "LIKES");
        dislikes = (int) ChatSession.num(cursor, "DISLIKES");
        views = (int) ChatSession.num(cursor, "VIEWS");
        ratedType = (int) ChatSession.num(cursor, "RATED_TYPE");
        modifiedTime = ChatSession.num(cursor, "MODIFIED_TIME");
        lastViewedTime = ChatSession.num(cursor, "LAST_VIEWED_TIME");
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("ARTICLE_ID", id);
        values.put("CATEGORY_ID", categoryId);
        values.put("CATEGORY_NAME", categoryName);
        values.put("TITLE", title);
        values.put("CONTENT", content);
        values.put("LIKES", likes);
        values.put("DISLIKES", dislikes);
        values.put("VIEWS", views);
        values.put("MODIFIED_TIME", modifiedTime);
        return values;
    }
}
