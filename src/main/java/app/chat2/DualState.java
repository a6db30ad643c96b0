/*
 * Two distinct shared instances, PRIMARY and SECONDARY, of a field-less class.
 */
package app.chat2;

public final class DualState extends StateBase {
    public static final DualState PRIMARY = new DualState();
    public static final DualState SECONDARY = new DualState();
}
