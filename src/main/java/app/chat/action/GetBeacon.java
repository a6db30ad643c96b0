/*
 * Request to load the beacon for a given screen selector, with an optional signature. The selector
 * is required and the signature may be null, and both fields take part in equality, hash and text
 * form.
 */
package app.chat.action;

import com.melvinia.beacon.internal.core.model.BeaconScreenSelector;

import kotlin.jvm.internal.Intrinsics;

public final class GetBeacon extends events.Delay {
    public final String signature;
    public final BeaconScreenSelector screenSelector;

    /**
     * Arguments come selector first and signature second, which is the reverse of the field and
     * toString order.
     */
    public GetBeacon(BeaconScreenSelector beaconScreenSelector, String signature) {
        super(null);
        // Only the selector is null-checked. The signature stays optional and is guarded in
        // hashCode instead.
        Intrinsics.checkNotNullParameter(beaconScreenSelector, "screenSelector");
        this.signature = signature;
        this.screenSelector = beaconScreenSelector;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetBeacon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, ((GetBeacon) obj).signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenSelector, ((GetBeacon) obj).screenSelector)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null signature counts as 0, so a selector hashing to 9 with no signature gives 9.
        return ((this.signature == null ? 0 : this.signature.hashCode()) * 31) + (this.screenSelector.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GetBeacon(signature=");
        stringBuilder.append(this.signature);
        stringBuilder.append(", screenSelector=");
        stringBuilder.append(this.screenSelector);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
