/*
 * Stateless SearchState variant, used through its single INSTANCE object.
 */
package app.beacon.conversation;

public final class SearchReset extends SearchState {

    public static final SearchReset INSTANCE = new SearchReset();
}
