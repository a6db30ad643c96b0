/*
 * Stateless SearchState variant, used through its one shared INSTANCE.
 */
package app.beacon.conversation;

public final class SearchCleared extends SearchState {

    public static final SearchCleared INSTANCE = new SearchCleared();
}
