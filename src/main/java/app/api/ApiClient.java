package app.api;

/**
 * The client of the app's remote API that the app's dependencies hand around.
 */
public final class ApiClient {
}
