/*
 * Beacon request carrying an optional signature and a flag that overrides whether the ask tab is
 * selected. Equality needs the same signature, or both null, and the same flag.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class GetBeaconWithOverride extends events.Delay {
    public final String signature;
    public final boolean askTabSelectedOverride;

    /**
     * Neither argument is checked, so a null signature is allowed and is handled by equals and
     * hashCode.
     */
    public GetBeaconWithOverride(String signature, boolean askTabSelectedOverride) {
        super(null);
        this.signature = signature;
        this.askTabSelectedOverride = askTabSelectedOverride;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetBeaconWithOverride)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, ((GetBeaconWithOverride) obj).signature)) {
            return false;
        }
        if (this.askTabSelectedOverride != ((GetBeaconWithOverride) obj).askTabSelectedOverride) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.signature == null ? 0 : this.signature.hashCode()) * 31;
        // The signature hash is multiplied by 31, then 1 is added when the override is set. A null
        // signature with the flag true hashes to 1.
        return hashCode + (this.askTabSelectedOverride ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetBeacon(signature=");
        stringBuilder.append(this.signature);
        stringBuilder.append(", askTabSelectedOverride=");
        stringBuilder.append(this.askTabSelectedOverride);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
