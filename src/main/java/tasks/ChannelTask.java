package tasks;

import androidx.appcompat.widget.j4_2;

import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;

import remote.RemoteLog;

/**
 * Kind 0: asks a new channel to connect and logs each state it moves to.
 */
public final class ChannelTask implements Runnable {
    public final j4_2 callProvider;
    public final ManagedChannel channel;
    public final int kind;

    public ChannelTask(j4_2 callProvider, ManagedChannel channel, int kind) {
        this.callProvider = callProvider;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectivityState state = channel.getState(true);
        RemoteLog.debug("GrpcCallProvider", "Current gRPC connectivity state: %s", state);
        if (state != ConnectivityState.SHUTDOWN) {
            channel.notifyWhenStateChanged(state, this);
        }
    }
}
