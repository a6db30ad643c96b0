package event;

import beaconmvi.ActionHost;

/** Base of the send-message screen's actions. */
public abstract class ViewEvent implements ActionHost {
}
