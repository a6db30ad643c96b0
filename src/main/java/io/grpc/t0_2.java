package io.grpc;

/** A task as n1_2 reads it (kind 13): whether it is done (m) and what it returned (l). */
public interface t0_2 {
    boolean m();

    int l();
}
