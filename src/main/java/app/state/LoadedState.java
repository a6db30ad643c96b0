/*
 * Stateless HomeAction marker, exposed as one shared INSTANCE for reuse.
 */
package app.state;

public final class LoadedState implements HomeAction {
    public static final LoadedState INSTANCE = new LoadedState();
}
