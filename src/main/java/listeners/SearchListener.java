package listeners;

import model.ArticleEvent;

/** Told when the visitor opens an article from the search results. */
public interface SearchListener {
    void onArticleClicked(ArticleEvent article);
}
