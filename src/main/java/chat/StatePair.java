/*
 * Immutable holder that pairs a ChatStateProvider with a ChatStateHandler; it has no behavior.
 */
package chat;

public final class StatePair {
    public final ChatStateProvider provider;
    public final ChatStateHandler handler;

    public StatePair(ChatStateProvider chatStateProvider, ChatStateHandler chatStateHandler) {
        this.provider = chatStateProvider;
        this.handler = chatStateHandler;
    }
}
