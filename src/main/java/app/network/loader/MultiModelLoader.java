/*
 * Serves four model types from one class, chosen by kind: 0 image URLs fetched over HTTP, 1 byte
 * arrays, 2 models whose text starts with "data:image", and any other kind File objects. payload
 * holds the helper each kind needs, and buildLoadData pairs a cache key with a fetcher for that
 * helper.
 */
package app.network.loader;

import app.device.ClipDataWrapper;
import app.loader.ByteArrayConverter;
import app.loader.ByteArrayFetcher;
import app.loader.FileOpener;
import app.loader.ImageUrl;
import app.loader.LoadResult;
import app.loader.ModelLoader;
import app.loader.SourceFetcher;

import http.CallFactory;

import java.io.File;

import keys.ModelKey;

import options.LoadOptions;

public final class MultiModelLoader implements ModelLoader {
    public final Object payload;
    public final int kind;

    @Override
    public final boolean handles(Object model) {
        // Kinds other than 2 accept any model that casts to their type; a model of another type
        // throws ClassCastException rather than returning false.
        switch (this.kind) {
            case 0:
                ImageUrl url = (ImageUrl) model;
                return true;
            case 1:
                byte[] bytes = (byte[]) ((Object) model);
                return true;
            case 2:
                // Only the text prefix is checked, so any object whose toString begins this way is
                // accepted.
                return model.toString().startsWith("data:image");
            default:
                File file = (File) ((Object) model);

                return true;
        }
    }

    @Override
    public final LoadResult buildLoadData(
            Object model, int width, int height, LoadOptions options) {
        switch (this.kind) {
            case 0:
                // The URL object itself is the cache key, while the other kinds wrap the model in
                // a ModelKey.
                ImageUrl url = (ImageUrl) model;

                LoadResult localLoadData = new LoadResult(
                        url, new OkHttpStreamFetcher((CallFactory) this.payload, url));
                return localLoadData;
            case 1:
                byte[] bytes = (byte[]) model;

                LoadResult localLoadData2 = new LoadResult(
                        new ModelKey(bytes), new ByteArrayFetcher(bytes, (ByteArrayConverter) this.payload));
                return localLoadData2;
            case 2:
                LoadResult localLoadData3 = new LoadResult(
                        new ModelKey(model), new SourceFetcher(0, model.toString(), (ClipDataWrapper) this.payload));
                return localLoadData3;
            default:
                File file = (File) model;

                LoadResult localLoadData4 = new LoadResult(
                        new ModelKey(file), new SourceFetcher(1, file, (FileOpener) this.payload));
                return localLoadData4;
        }
    }

    /**
     * payload must match kind: a CallFactory for 0, a ByteArrayConverter for 1, a ClipDataWrapper
     * for 2 and a FileOpener otherwise, or buildLoadData throws ClassCastException.
     */
    public MultiModelLoader(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
