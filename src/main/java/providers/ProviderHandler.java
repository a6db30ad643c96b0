package providers;

import handlers.ResponseHandler;

/**
 * The outcome of signing in with one provider.
 */
public final class ProviderHandler extends ResponseHandler {
}
