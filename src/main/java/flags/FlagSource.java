package flags;

/**
 * Flags by index; null when a flag is not set.
 */
public interface FlagSource {
    Boolean get(int index);
}
