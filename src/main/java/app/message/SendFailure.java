package app.message;

import app.state.ErrorState;

/**
 * Error state wrapping the throwable raised while sending.
 */
public final class SendFailure extends ErrorState {
  public SendFailure(Throwable th) {
    super(th);
  }
}
