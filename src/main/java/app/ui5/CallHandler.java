package app.ui5;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/**
 * A gRPC stub over a channel and call options.
 */
public abstract class CallHandler extends AbstractStub<CallHandler> {
    protected CallHandler(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }
}
