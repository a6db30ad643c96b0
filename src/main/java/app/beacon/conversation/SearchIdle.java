/*
 * Stateless SearchState variant, reached only through its shared INSTANCE.
 */
package app.beacon.conversation;

public final class SearchIdle extends SearchState {
    public static final SearchIdle INSTANCE = new SearchIdle();
}
