package io.grpc.internal;

import java.nio.ByteBuffer;

/** A buffer of received bytes that is read from. */
public interface k4_2 {
    int readUnsignedByte();

    void I0(ByteBuffer destination);
}
