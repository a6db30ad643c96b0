package hash;

/** The step of a generated hashCode() for one required field. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds value's hash to result and multiplies by multiplier, ready for the next field. */
    public static int accumulate(Object value, int result, int multiplier) {
        return (result + value.hashCode()) * multiplier;
    }
}
