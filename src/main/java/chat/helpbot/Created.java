/*
 * Stateless singleton ChatState; INSTANCE is the shared Created value.
 */
package chat.helpbot;

public final class Created extends ChatState {
    public static final Created INSTANCE = new Created();
}
