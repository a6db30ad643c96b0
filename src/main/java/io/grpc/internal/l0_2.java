package io.grpc.internal;

/** A shared resource: made once, closed when the last user lets go. */
public interface l0_2 {
    Object c();

    void b(Object instance);
}
