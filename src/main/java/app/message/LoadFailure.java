package app.message;

import app.state.ErrorState;

/**
 * Error state wrapping the throwable raised while loading.
 */
public final class LoadFailure extends ErrorState {
  public LoadFailure(Throwable th) {
    super(th);
  }
}
