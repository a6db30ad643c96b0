/*
 * Returns a fixed default flag value of 512 from a static helper.
 */
package app.ui5;

public abstract class FlagDefaults {
    public static int getDefaultFlags() {
        return 512;
    }
}
