/*
 * Pairs a fixed value with a mutable flag that starts false.
 */
package app.ui.observer;

public final class ValueHolder {
    public boolean flag;
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
