package app.common;

/**
 * The companion object of the app's dependencies.
 */
public final class Companion {
}
