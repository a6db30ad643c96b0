package callbacks;

/**
 * Marks the shared helper type that several callbacks are built on.
 */
public interface CallbackContract {
}
