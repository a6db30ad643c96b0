package runtime;

/**
 * A callback that tells its name.
 */
public interface Callback {
    String getName();
}
