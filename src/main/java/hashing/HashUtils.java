package hashing;

import java.util.List;

/** Outlined hash steps of the data classes' hashCode. */
public final class HashUtils {
    private HashUtils() {
    }

    /** (hash + list's hash) * multiplier. */
    public static int hashCombineList(List list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }
}
