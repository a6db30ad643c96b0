package app.message;

import event.ViewEvent;
import qd.r_2;

/**
 * View event carrying an email address to validate. Equality and hash follow the email string
 * alone.
 */
public final class ValidateEmailEvent extends ViewEvent {

    public final String email;

    public ValidateEmailEvent(String email) {
        r_2.r(email, "email");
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
        return r_2.h(this.email, other.email);
    }

    public int hashCode() {
        return this.email.hashCode();
    }

    public String toString() {
        return "ValidateEmail(email=" + this.email + ")";
    }
}
