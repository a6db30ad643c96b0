package firestore.tasks;

import storage.LocalPersistence;

/** The local store whose persistence the background jobs run in. */
public final class CarouselCompletionListener {
    public final LocalPersistence persistence;

    public CarouselCompletionListener(LocalPersistence persistence) {
        this.persistence = persistence;
    }
}
