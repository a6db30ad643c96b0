package firestore.tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Documents as last read from the backend, by key. */
public final class RemoteDocumentStore {
    public final HashMap<Object, Object> documents = new HashMap<>();

    public final Map getAll(Set keys) {
        HashMap<Object, Object> found = new HashMap<>();
        for (Object key : keys) {
            if (documents.containsKey(key)) {
                found.put(key, documents.get(key));
            }
        }
        return found;
    }
}
