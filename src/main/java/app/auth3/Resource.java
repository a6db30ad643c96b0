/*
 * Wraps one State (success, loading or failure) with either a value or an exception. Each of the
 * three static factories fills only the field that matches its state and leaves the other null.
 * Equality, hashing and toString cover state, value and exception. They leave out the mutable
 * consumed flag, so a resource marked consumed still equals a fresh copy with the same contents.
 */
package app.auth3;

import com.firebase.ui.auth.data.model.State;

import kotlin.jvm.internal.Intrinsics;

public final class Resource {
    /**
     * Mutable flag that nothing here reads or sets; it starts false.
     */
    public boolean consumed;
    public final State state;
    public final Object value;
    public final Exception exception;

    public static Resource success(Object value) {
        return new Resource(State.SUCCESS, value, (Exception)null);
    }

    public static Resource loading() {
        return new Resource(State.LOADING, (Object)null, (Exception)null);
    }

    public static Resource error(Exception exception) {
        return new Resource(State.FAILURE, (Object)null, exception);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(Resource.class, other.getClass())) {
            Resource that = (Resource)other;
            if (this.state != that.state) {
                return false;
            } else {
                if (this.value != null) {
                    if (!this.value.equals(that.value)) {
                        return false;
                    }
                } else if (that.value != null) {
                    return false;
                }

                // Reached only when the states match and the values are equal or both null, so the
                // exception alone decides the result.
                return this.exception != null ? this.exception.equals(that.exception) : that.exception == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = this.state.hashCode();
        result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
        result = result * 31 + (this.exception != null ? this.exception.hashCode() : 0);
        return result;
    }

    /**
     * The public constructor accepts any combination, such as SUCCESS with an exception; only the
     * factories pair each state with its matching field.
     */
    public Resource(State state, Object value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public String toString() {
        return "Resource{mState=" + this.state + ", mValue=" + this.value + ", mException=" + this.exception + '}';
    }
}
