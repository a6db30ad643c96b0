/*
 * Data-free action, exposed as one shared INSTANCE for reuse.
 */
package app.chat.action;

public final class ShowSearch extends androidx.leanback.transition.c_2 {
    public static final ShowSearch INSTANCE = new ShowSearch();

    public ShowSearch() {
        super(3, 0);
    }
}
