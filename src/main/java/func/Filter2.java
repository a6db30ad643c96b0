package func;

/**
 * A predicate on objects; each implementation decides what passing means.
 */
public interface Filter2 {

    /**
     * Evaluates whether an object is legitimate as defined by the filter implementation.
     *
     * @param object object to be evaluated
     *
     */
    boolean test(Object object);

}
