package app.helper;

/**
 * The options a ConfigurableHandler is built with.
 */
public final class HandlerOptions {
}
