/*
 * Stateless HomeAction; ViewStateViewModel seeds stateData with this shared INSTANCE.
 */
package app.state;

public final class IdleState implements HomeAction {
    public static final IdleState INSTANCE = new IdleState();
}
