package chat;

/** Where the chat screen's session stands: initial, started or finished. */
public abstract class ChatState {
}
