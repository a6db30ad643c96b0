package app.chat.image;

import events.EventHandler;

/**
 * Does nothing, and the int argument is ignored, so every instance behaves the same.
 */
public final class EmptyListener implements EventHandler {

  public EmptyListener(int i) {
  }
}
