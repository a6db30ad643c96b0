/*
 * Wraps a BufferedInputStream and passes every read, skip, mark, reset and close call straight
 * through. It changes only available(), which reports a byte count fixed when the stream is built.
 */
package app.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    /**
     * Set once in the constructor and never updated, so available() does not shrink as bytes are
     * read.
     */
    public final int availableBytes;

    public final InputStream stream;

    public LimitedInputStream(BufferedInputStream stream, int availableBytes) {
        this.stream = stream;
        this.availableBytes = availableBytes;
    }

    @Override
    public final int read() throws IOException {
        return stream.read();
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return stream.read(buffer);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return stream.read(buffer, offset, length);
    }

    @Override
    public final int available() {
        return availableBytes;
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public final void reset() throws IOException {
        stream.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        // Delegates directly, so a skip may move fewer than n bytes if the buffered stream moves
        // fewer.
        return stream.skip(n);
    }
}
