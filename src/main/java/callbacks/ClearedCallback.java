package callbacks;

/**
 * Hands out the value a configuration is built from.
 */
public interface ClearedCallback {
    Object value();
}
