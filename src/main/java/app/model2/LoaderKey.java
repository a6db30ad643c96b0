package app.model2;

import j4.k_2;

/**
 * Fixed triple of model, data and transcode types; all fields are final.
 */
public final class LoaderKey {
    public final Class modelClass;
    public final Class dataClass;
    public final k_2 transcodeClass;

    public LoaderKey(Class modelClass, Class dataClass, k_2 transcodeClass) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.transcodeClass = transcodeClass;
    }
}
