package za;

/**
 * The local store of a document database.
 */
public interface Persistence {
}
