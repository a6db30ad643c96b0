/*
 * Action carrying the email to log in with. Equality and hash depend on the email string alone.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class Login implements beaconmvi.ActionHost {
    public final String email;

    public Login(String str) {
        // A null email fails here, so every instance holds a non-null address for hashCode to use.
        Intrinsics.checkNotNullParameter(str, "email");
        this.email = str;
    }

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("Login(email="), this.email, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Login)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, ((Login) obj).email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.email.hashCode();
    }
}
