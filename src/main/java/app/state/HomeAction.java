package app.state;

/** A state a beacon screen renders; the reducers publish them and BeaconBaseActivity hands them on. */
public interface HomeAction {
}
