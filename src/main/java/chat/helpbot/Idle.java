/*
 * Stateless singleton ChatState; INSTANCE is the shared Idle value.
 */
package chat.helpbot;

public final class Idle extends ChatState {
    public static final Idle INSTANCE = new Idle();
}
