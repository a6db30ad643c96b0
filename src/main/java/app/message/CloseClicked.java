/*
 * Stateless view event, used only through its shared static instance.
 */
package app.message;

import event.ViewEvent;

public final class CloseClicked extends ViewEvent {
  public static final CloseClicked instance = new CloseClicked();
}
