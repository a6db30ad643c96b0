package app.chat.action;

public final class ValueAction extends ja.AppUtils {
    /**
     * Plain int payload fixed at construction; no equals or hashCode override.
     */
    public final int value;

    public ValueAction(int i) {
        super();
        this.value = i;
    }
}
