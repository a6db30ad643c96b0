package persistence;

/**
 * A step of the event store that turns one value (a database, a cursor) into its result.
 */
public interface StoreFunction {
    Object apply(Object value);
}
