package smartlock;

import handlers.ResponseHandler;

/**
 * Saves a signed-in user's credential; response is the sign-in it is saved for.
 */
public final class SmartLockHandler extends ResponseHandler {
    public Object response;
}
