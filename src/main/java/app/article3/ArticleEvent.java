/*
 * Abstract base with no members that marks its subclasses as HomeAction values.
 */
package app.article3;

import app.state.HomeAction;

public abstract class ArticleEvent implements HomeAction {
}
