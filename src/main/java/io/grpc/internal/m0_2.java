package io.grpc.internal;

/** Told when a channel closes (n) and of its lifecycle steps (a, d). */
public interface m0_2 {
    void a();

    void d();

    void n(v8.r_2 channel, boolean closed);
}
