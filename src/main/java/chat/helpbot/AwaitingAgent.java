/*
 * Stateless singleton ChatState; INSTANCE is the shared AwaitingAgent value.
 */
package chat.helpbot;

public final class AwaitingAgent extends ChatState {
    public static final AwaitingAgent INSTANCE = new AwaitingAgent();
}
