package auth;

import com.firebase.ui.auth.data.model.State;

/** A sign-in step's result as the phone verification screen observes it: its state and value. */
public final class AuthResource {
    public final State state;
    public final Object value;
    public final Exception exception;

    public AuthResource(State state, Object value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }
}
