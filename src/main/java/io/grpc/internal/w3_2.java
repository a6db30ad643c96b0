package io.grpc.internal;

/** Reads a call's messages: how many more to hand on (b), whether it is closed, close. */
public interface w3_2 {
    boolean isClosed();

    void b(int numMessages);

    void close();
}
