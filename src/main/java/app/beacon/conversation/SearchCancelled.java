/*
 * Stateless SearchState variant, used through its single shared INSTANCE.
 */
package app.beacon.conversation;

public final class SearchCancelled extends SearchState {

    public static final SearchCancelled INSTANCE = new SearchCancelled();
}
