package app.chat.action;

import app.article3.ArticleEvent;

/**
 * Common base for search states. WithSearchResult and WithSuggestions extend it.
 */
public abstract class SearchState extends ArticleEvent {
}
