package sync;

import java.util.Set;

/**
 * The document keys that a target holds on the server.
 */
public final class ViewResult {
    public final Set<Object> keys;

    public ViewResult(Set<Object> keys) {
        this.keys = keys;
    }
}
