package stubs;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/**
 * The document store's service stub: a channel and the options of its calls.
 */
public final class ServiceStub extends AbstractStub<ServiceStub> {
    public ServiceStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected ServiceStub build(Channel channel, CallOptions callOptions) {
        return new ServiceStub(channel, callOptions);
    }
}
