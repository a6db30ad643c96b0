package io.grpc.internal;

/** A stream a component is bound to. */
public interface b3_2 {
}
