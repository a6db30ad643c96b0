/*
 * Stateless view event exposed through one shared static instance.
 */
package app.message;

import event.ViewEvent;

public final class OpenArticles extends ViewEvent {
  public static final OpenArticles instance = new OpenArticles();
}
