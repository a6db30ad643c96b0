package model;

/** An article category of the visitor chat's articles: its id, name and how many articles it holds. */
public final class ArticleCategory {
    public final String id;
    public final String name;
    public final int articleCount;

    public ArticleCategory(String id, String name, int articleCount) {
        this.id = id;
        this.name = name;
        this.articleCount = articleCount;
    }
}
