package firestore.tasks;

import storage.LocalPersistence;

/**
 * The document store's local side: its persistence and the view of the documents it keeps.
 */
public final class LocalStore {
    public final LocalPersistence persistence;
    public final LocalView localView;

    public LocalStore(LocalPersistence persistence, LocalView localView) {
        this.persistence = persistence;
        this.localView = localView;
    }
}
