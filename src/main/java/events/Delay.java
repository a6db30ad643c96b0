package events;

import beaconmvi.ActionHost;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Base of the beacon screens' actions that carry data; subclasses pass null to its constructor. */
public abstract class Delay implements ActionHost {
    protected Delay(DefaultConstructorMarker marker) {
    }
}
