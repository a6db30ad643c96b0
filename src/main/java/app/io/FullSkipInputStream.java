/*
 * Filter stream whose skip keeps going until n bytes are passed or the stream ends.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FullSkipInputStream extends FilterInputStream {
    public FullSkipInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;

        while(skipped < n) {
            long consumed = in.skip(n - skipped);

            // When the inner skip moves nothing, one read() decides: a byte counts as one skipped,
            // while end of stream returns the short total. A non-positive n returns 0 straight
            // away.
            if(consumed == 0) {
                if(read() >= 0) {
                    consumed = 1L;
                } else {
                    return skipped;
                }
            }

            skipped += consumed;
        }

        return skipped;
    }
}
