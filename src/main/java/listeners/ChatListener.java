package listeners;

/** The chat screen as the chat's background work sees it: department and form updates go to it. */
public interface ChatListener {
}
