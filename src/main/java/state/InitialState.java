package state;

/** The state a new holder starts in. */
public enum InitialState {
    DEFAULT
}
