package firestore.tasks;

import java.util.Map;

/** Combines remote documents with pending writes into the overlays the app reads. */
public final class LocalView {
    public final RemoteDocumentStore remoteDocuments;
    public final MutationStore mutations;
    public final OverlayStore overlays;
    public final IndexStore indexes;

    public LocalView(RemoteDocumentStore remoteDocuments, MutationStore mutations, OverlayStore overlays, IndexStore indexes) {
        this.remoteDocuments = remoteDocuments;
        this.mutations = mutations;
        this.overlays = overlays;
        this.indexes = indexes;
    }

    public final void recalculateOverlays(Map documents) {
        overlays.overlays.putAll(documents);
    }
}
