package firestore.tasks;

/** The pending writes of one user. */
public interface MutationStore {
}
