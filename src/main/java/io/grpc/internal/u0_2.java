package io.grpc.internal;

import app.calls.Delay;
import io.grpc.Status;

/** A call whose stream (f) is set once it starts. */
public final class u0_2 {
    /** A call's stream: asks for more messages (c), and is told the call closed (e). */
    public interface a_ {
        void c(int numMessages);

        void e(Delay listener, Status status);
    }

    public a_ f;
}
