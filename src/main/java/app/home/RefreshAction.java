/*
 * A screen result that carries no data and is exposed as one shared INSTANCE for callers to reuse.
 */
package app.home;

final public class RefreshAction extends app.article2.ScreenResult {
    final public static RefreshAction INSTANCE;

    static {
        INSTANCE = new RefreshAction();
    }
}
