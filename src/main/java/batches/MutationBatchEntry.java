package batches;

import java.util.HashSet;
import java.util.Set;

/** One batch of writes and the document keys it touches. */
public final class MutationBatchEntry {
    public final HashSet<Object> keys = new HashSet<>();

    public final Set getKeys() {
        return keys;
    }
}
