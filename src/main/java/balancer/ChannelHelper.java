package balancer;

import java.util.HashMap;
import java.util.Map;

import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;

/**
 * A round-robin balancer's state: its subchannels by address and each one's last state; it
 * reports READY while any subchannel is ready.
 */
public final class ChannelHelper {
    public final LoadBalancer.Helper balancerHelper;
    public final Map<EquivalentAddressGroup, LoadBalancer.Subchannel> subchannels = new HashMap<>();
    private static final Map<LoadBalancer.Subchannel, Ref> STATES = new HashMap<>();

    public ChannelHelper(LoadBalancer.Helper balancerHelper) {
        this.balancerHelper = balancerHelper;
    }

    /** A mutable holder of a subchannel's state. */
    public static final class Ref {
        public Object value;

        public Ref(Object value) {
            this.value = value;
        }
    }

    public static synchronized Ref getStateInfoRef(LoadBalancer.Subchannel subchannel) {
        Ref ref = STATES.get(subchannel);
        if (ref == null) {
            ref = new Ref(ConnectivityStateInfo.forNonError(ConnectivityState.IDLE));
            STATES.put(subchannel, ref);
        }
        return ref;
    }

    /** Tells the channel the best state among the subchannels. */
    public void updateBalancingState() {
        ConnectivityState best = ConnectivityState.TRANSIENT_FAILURE;
        for (LoadBalancer.Subchannel subchannel : subchannels.values()) {
            ConnectivityState state = ((ConnectivityStateInfo) getStateInfoRef(subchannel).value).getState();
            if (state == ConnectivityState.READY) {
                best = ConnectivityState.READY;
                break;
            }
            if (state == ConnectivityState.CONNECTING || state == ConnectivityState.IDLE) {
                best = ConnectivityState.CONNECTING;
            }
        }
        ConnectivityState state = best;
        balancerHelper.updateBalancingState(state, new LoadBalancer.SubchannelPicker() {
            @Override
            public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
                for (LoadBalancer.Subchannel subchannel : subchannels.values()) {
                    if (((ConnectivityStateInfo) getStateInfoRef(subchannel).value).getState() == ConnectivityState.READY) {
                        return LoadBalancer.PickResult.withSubchannel(subchannel);
                    }
                }
                return LoadBalancer.PickResult.withNoResult();
            }
        });
    }
}
