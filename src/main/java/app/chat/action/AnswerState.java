/*
 * Abstract ArticleEvent subtype that WithSearchAnswer and WithSuggestionsAnswer extend; it adds no
 * members.
 */
package app.chat.action;

import app.article3.ArticleEvent;

public abstract class AnswerState extends ArticleEvent {
}
