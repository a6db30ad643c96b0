/*
 * A view event carrying the email text to be checked; the constructor throws on null, and
 * equality, hash and string form all follow that one string.
 */
package app.message;

import event.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateEmailEvent extends ViewEvent {

    public final String email;

    public ValidateEmailEvent(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidateEmailEvent)) {
            return false;
        }
        ValidateEmailEvent other = (ValidateEmailEvent) o;
        return Intrinsics.areEqual(this.email, other.email);
    }

    public int hashCode() {
        // Follows String hashing, so events with the same email text share a hash, as equals
        // requires.
        return this.email.hashCode();
    }

    public String toString() {
        return "ValidateEmail(email=" + this.email + ")";
    }
}
