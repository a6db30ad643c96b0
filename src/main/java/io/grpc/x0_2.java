package io.grpc;

/** A finished task's state: done or not, and its result code. */
public interface x0_2 {
    boolean b();

    int c();
}
