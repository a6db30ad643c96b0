package io.grpc.internal;

import java.nio.ByteBuffer;

/** A buffer of received bytes that is read from. */
public interface k4_2 {
    int readUnsignedByte();

    void I0(ByteBuffer destination);

    void skipBytes(int length);

    /** Writes the next length bytes to the stream. */
    void v0(java.io.OutputStream destination, int length) throws java.io.IOException;

    /** Reads the next length bytes into destination from offset on. */
    void O(int offset, int length, byte[] destination);
}
