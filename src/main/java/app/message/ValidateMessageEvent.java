/*
 * A view event carrying the message body to be checked; null is rejected at construction, and
 * equality, hash and string form are all taken from that single string.
 */
package app.message;

import event.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateMessageEvent extends ViewEvent {

    public final String message;

    public ValidateMessageEvent(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidateMessageEvent)) {
            return false;
        }
        ValidateMessageEvent other = (ValidateMessageEvent) o;
        return Intrinsics.areEqual(this.message, other.message);
    }

    public int hashCode() {
        // Matches String hashing, so two events holding the same message text always hash alike.
        return this.message.hashCode();
    }

    public String toString() {
        return "ValidateMessage(message=" + this.message + ")";
    }
}
