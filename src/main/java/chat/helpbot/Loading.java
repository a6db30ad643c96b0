/*
 * Stateless singleton ChatState; INSTANCE is the shared Loading value.
 */
package chat.helpbot;

public final class Loading extends ChatState {
    public static final Loading INSTANCE = new Loading();
}
