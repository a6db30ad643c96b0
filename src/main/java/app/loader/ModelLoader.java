/*
 * Declares how a loader tests a model and builds its LoadResult.
 */
package app.loader;

import com.bumptech.glide.load.Options;

public interface ModelLoader {
    LoadResult buildLoadData(Object obj, int i, int i2, Options options);

    boolean handles(Object obj);
}
