/*
 * Stateless view event with a single shared instance, so callers never need to allocate one.
 */
package app.message;

import event.ViewEvent;

public final class AgentsHeaderClicked extends ViewEvent {
  public static final AgentsHeaderClicked instance = new AgentsHeaderClicked();
}
