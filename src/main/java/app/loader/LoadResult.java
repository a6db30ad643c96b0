package app.loader;

import java.util.Collections;
import java.util.List;

import app.coroutines.Logging;
import load.DataKey;

public final class LoadResult {
    public final List alternateKeys;
    public final com.bumptech.glide.load.data.e_2 fetcher;
    public final DataKey sourceKey;

    /**
     * dataKey must be non-null; alternateKeys is always an empty list.
     */
    public LoadResult(DataKey dataKey, com.bumptech.glide.load.data.e_2 fetcher) {
        List list = Collections.emptyList();
        Logging.checkNotNull(dataKey);
        this.sourceKey = dataKey;
        Logging.checkNotNull(list);
        this.alternateKeys = list;
        this.fetcher = fetcher;
    }
}
