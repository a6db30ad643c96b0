package beaconmvi;

/** A one-shot event a beacon reducer sends to its screen (open a screen, show a dialog...). */
public interface ActionClickListener {
}
