/*
 * Immutable triple of a model class, a data class and a ResourceTranscoder instance, all set in
 * the constructor; it has no equals or hashCode of its own.
 */
package app.model2;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class LoaderKey {
    public final Class modelClass;
    public final Class dataClass;
    public final ResourceTranscoder transcodeClass;

    public LoaderKey(Class modelClass, Class dataClass, ResourceTranscoder transcodeClass) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.transcodeClass = transcodeClass;
    }
}
