package listeners;

/** The chat screen as the log and password cards see it. */
public interface ChatActionHandler {
}
