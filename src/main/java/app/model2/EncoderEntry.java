package app.model2;

import j4.l_2;

/**
 * Pairs a resource class with its encoder; both are fixed once constructed.
 */
public final class EncoderEntry {
    public final Class resourceClass;
    public final l_2 encoder;

    public EncoderEntry(Class resourceClass, l_2 encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
