package transport;

import android.content.Context;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

/**
 * Builds a channel for this device from a channel builder; the context is kept for watching the
 * network.
 */
public final class PlatformChannelBuilder {
    public final ManagedChannelBuilder<?> delegate;
    public Context context;

    public PlatformChannelBuilder(ManagedChannelBuilder<?> delegate) {
        this.delegate = delegate;
    }

    public ManagedChannel build() {
        return delegate.build();
    }
}
