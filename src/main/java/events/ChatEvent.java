package events;

/** An event of the chat screens, by its type number. */
public final class ChatEvent {
    public final int type;

    public ChatEvent(int type) {
        this.type = type;
    }
}
