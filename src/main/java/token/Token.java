/*
 * Wraps a string value as a TokenContract. Equality and hash follow the string, and toString
 * returns the raw value.
 */
package token;

import kotlin.jvm.internal.Intrinsics;

public final class Token implements TokenContract {
    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Token) && Intrinsics.areEqual(this.value, ((Token) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Printing or logging a Token therefore shows its full value.
        return this.value;
    }
}
