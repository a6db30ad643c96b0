package listeners;

/** The chat screen as the input cards see it: what the visitor enters in a card goes to it. */
public interface InputListener {
}
