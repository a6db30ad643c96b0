/*
 * Pairs a source key with a Glide DataFetcher, plus an alternate-key list that is always empty.
 */
package app.loader;

import java.util.Collections;
import java.util.List;

import app.coroutines.Logging;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public final class LoadResult {
    public final List alternateKeys;
    public final DataFetcher fetcher;
    public final Key sourceKey;

    /**
     * dataKey must be non-null, while fetcher is stored without a check.
     */
    public LoadResult(Key dataKey, DataFetcher fetcher) {
        List list = Collections.emptyList();
        Logging.checkNotNull(dataKey);
        this.sourceKey = dataKey;
        Logging.checkNotNull(list);
        this.alternateKeys = list;
        this.fetcher = fetcher;
    }
}
