package state;

/** A pending flag that a cancel clears. */
public final class StateFlags {
    public boolean pending;
    public boolean cancelled;
}
