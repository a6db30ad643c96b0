/*
 * Stateless SearchState variant, used through its single shared INSTANCE.
 */
package app.beacon.conversation;

public final class SearchNoResults extends SearchState {
    public static final SearchNoResults INSTANCE = new SearchNoResults();
}
