/*
 * Event carrying message text to validate; the message alone defines equality and hashing.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateForm extends androidx.leanback.transition.c_2 {

    public final String message;

    /**
     * The message is not null-checked, yet hashCode calls message.hashCode(), so a null message
     * throws when hashed.
     */
    public ValidateForm(String message) {
        super(3, 0);
        this.message = message;
    }

    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("ValidateForm(message="), this.message, ")");
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateForm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((ValidateForm) obj).message)) {
            return false;
        }
        return true;
    }
}
