package firestore.tasks;

import java.util.HashMap;

/** The local view of each document with the pending writes applied. */
public final class OverlayStore {
    public final HashMap<Object, Object> overlays = new HashMap<>();
}
