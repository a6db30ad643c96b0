/*
 * An Action whose run does nothing; the constructor's int argument is ignored.
 */
package app.chat.image;

import io.reactivex.functions.Action;

public final class EmptyListener implements Action {

  @Override
  public final void run() {
  }

  public EmptyListener(int i) {
  }
}
