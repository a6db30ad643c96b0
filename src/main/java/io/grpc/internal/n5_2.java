package io.grpc.internal;

/** One read out of a buffer of received bytes. */
public interface n5_2 {
    int e(k4_2 buffer, int length, Object destination, int value) throws java.io.IOException;
}
