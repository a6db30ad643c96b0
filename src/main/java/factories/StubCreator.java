package factories;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

import stubs.ServiceStub;

/**
 * Makes service stubs on a channel (kind 16: the document store's).
 */
public final class StubCreator implements AbstractStub.StubFactory<ServiceStub> {
    public final int kind;

    public StubCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ServiceStub newStub(Channel channel, CallOptions callOptions) {
        return new ServiceStub(channel, callOptions);
    }
}
