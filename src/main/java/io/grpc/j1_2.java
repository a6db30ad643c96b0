package io.grpc;

/** A task as n1_2 reads it (other kinds): whether it is done (U) and what it returned (V). */
public interface j1_2 {
    boolean U();

    int V();
}
