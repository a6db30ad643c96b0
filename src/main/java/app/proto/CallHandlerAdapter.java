package app.proto;

import app.ui5.CallHandler;

import io.grpc.CallOptions;
import io.grpc.Channel;

/**
 * The gRPC stubs by kind; a copy with other call options keeps the kind.
 */
public final class CallHandlerAdapter extends CallHandler {
    private final int kind;

    public CallHandlerAdapter(Channel channel, CallOptions callOptions, int kind) {
        super(channel, callOptions);
        this.kind = kind;
    }

    @Override
    protected CallHandler build(Channel channel, CallOptions callOptions) {
        return new CallHandlerAdapter(channel, callOptions, kind);
    }
}
