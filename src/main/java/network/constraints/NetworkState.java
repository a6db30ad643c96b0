/*
 * Immutable snapshot of four network flags with value-based equals, hashCode and toString. Two
 * snapshots with the same flags compare equal, whichever instances they are.
 */
package network.constraints;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The arguments run connected, validated, metered, not-roaming, which differs from the field
     * declaration order. Callers must pass them in this order.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // The fields are compared in constructor order, and the first mismatch returns false.
        if (this.isConnected != networkState.isConnected) {
            return false;
        }
        if (this.isValidated != networkState.isValidated) {
            return false;
        }
        if (this.isMetered != networkState.isMetered) {
            return false;
        }
        return this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // The flags form a base-31 number with digits 0 or 1, so all 16 combinations hash
        // differently. With only connected and validated true, ((1*31+1)*31+0)*31+0 = 30752.
        int connected = this.isConnected ? 1 : 0;
        int i = connected * 31;
        int validated = this.isValidated ? 1 : 0;
        int i2 = (i + validated) * 31;
        int metered = this.isMetered ? 1 : 0;
        int i3 = (i2 + metered) * 31;
        return i3 + (this.isNotRoaming ? 1 : 0);
    }
}
