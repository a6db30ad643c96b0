package listeners;

/** The chat screen as the message cards see it: cards hand their actions (open, reply, retry) to it. */
public interface CardActionListener {
}
