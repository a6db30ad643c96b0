package beaconmvi;

/** What a beacon screen asks its reducer to do; each reducer's handleAction switches on it. */
public interface ActionHost {
}
