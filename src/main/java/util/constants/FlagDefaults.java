/*
 * Exposes the cached Boolean.FALSE instance as a shared constant.
 */
package util.constants;

public abstract class FlagDefaults {
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
