package io.grpc.okhttp;

import java.io.Closeable;
import java.io.IOException;

/** The transport's buffered frame writer: what is buffered goes to the sink, then sink and socket close. */
public final class c_2 {
    /** What is buffered and not yet written. */
    public final Buffer d = new Buffer();
    /** Where the frames go. */
    public Sink k;
    /** The socket under the sink. */
    public Closeable l;
    /** The transport told of write failures (an r_2). */
    public Object f;

    /** A count of the bytes buffered. */
    public static final class Buffer {
        public long d;
    }

    /** Takes byteCount bytes of the buffer. */
    public interface Sink extends Closeable {
        void q(Buffer source, long byteCount) throws IOException;
    }
}
