package app.model2;

/**
 * Pairs a data class with its factory; both are fixed once constructed.
 */
public final class FactoryEntry {
    public final Class dataClass;
    public final j4.a_2 factory;

    public FactoryEntry(Class dataClass, j4.a_2 factory) {
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
