/*
 * Pairs a resource class with the Glide ResourceEncoder held for it; both fields are fixed at
 * construction.
 */
package app.model2;

import com.bumptech.glide.load.ResourceEncoder;

public final class EncoderEntry {
    public final Class resourceClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class resourceClass, ResourceEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
