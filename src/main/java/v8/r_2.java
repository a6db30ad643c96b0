package v8;

/** A channel as its lifecycle listener (io.grpc.internal.m0_2) is told of it. */
public interface r_2 {
}
