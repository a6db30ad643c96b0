/*
 * Pairs a data class with a Glide Encoder for it, both set once in the constructor.
 */
package app.model2;

public final class FactoryEntry {
    public final Class dataClass;
    public final com.bumptech.glide.load.Encoder factory;

    public FactoryEntry(Class dataClass, com.bumptech.glide.load.Encoder factory) {
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
