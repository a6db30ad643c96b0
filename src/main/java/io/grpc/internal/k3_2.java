package io.grpc.internal;

/** Gives a default port. */
public interface k3_2 {
    int a();
}
