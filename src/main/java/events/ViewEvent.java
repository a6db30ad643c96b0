package events;

import beaconmvi.ActionHost;

/** Base of the conversation screen's actions. */
public abstract class ViewEvent implements ActionHost {
}
