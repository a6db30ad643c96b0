package inject;

/**
 * Hands out a value.
 */
public interface ValueProvider {
    Object provide();
}
