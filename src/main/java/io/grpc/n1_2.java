package io.grpc;

/** Tells of a task whether it is done and what it returned. */
public interface n1_2 {
    boolean f(Object task);

    int g(Object task);
}
