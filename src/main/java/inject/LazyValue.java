package inject;

/**
 * A value made the first time it is asked for.
 */
public interface LazyValue {
    Object provide();
}
