package io.grpc.internal;

/** A call's stream (b) with the reader's failures reported to it (d). */
public final class j_2 {
    public u0_2.a_ b;
    public Throwable failure;

    public void d(Throwable cause) {
        this.failure = cause;
    }
}
