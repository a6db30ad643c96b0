package io.grpc.internal;

import app.calls.Delay;

/** A call's listener (h). */
public final class t0_2 {
    public Delay h;
}
