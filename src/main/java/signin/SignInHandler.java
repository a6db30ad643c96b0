package signin;

import handlers.ResponseHandler;

/**
 * The outcome of starting a sign-in.
 */
public final class SignInHandler extends ResponseHandler {
}
