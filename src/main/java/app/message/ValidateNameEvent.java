/*
 * A view event carrying the name text to be checked; the constructor throws on null, and equality,
 * hash and string form all come from that name alone.
 */
package app.message;

import event.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateNameEvent extends ViewEvent {

    public final String name;

    public ValidateNameEvent(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidateNameEvent)) {
            return false;
        }
        ValidateNameEvent other = (ValidateNameEvent) o;
        return Intrinsics.areEqual(this.name, other.name);
    }

    public int hashCode() {
        // Follows String hashing, so equal name texts give equal hashes.
        return this.name.hashCode();
    }

    public String toString() {
        return "ValidateName(name=" + this.name + ")";
    }
}
