/*
 * Stateless view event exposed through one shared static instance.
 */
package app.message;

import event.ViewEvent;

public final class BackPressed extends ViewEvent {
  public static final BackPressed instance = new BackPressed();
}
