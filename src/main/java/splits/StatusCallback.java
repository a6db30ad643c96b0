package splits;

import sessions.SessionState;

/**
 * Moves a split install session to its next state.
 */
public interface StatusCallback {
    SessionState transform(SessionState state);
}
