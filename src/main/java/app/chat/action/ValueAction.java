/*
 * Action carrying a single int value that is fixed at construction.
 */
package app.chat.action;

public final class ValueAction implements beaconmvi.ActionHost {
    public final int value;

    public ValueAction(int i) {
        super();
        this.value = i;
    }
}
