package androidx.leanback.transition;

import beaconmvi.ActionHost;

/**
 * Base of the reply screen's actions and the chat header's states; kind tells the family (3:
 * reply actions), flags carry the subclass's options.
 */
public abstract class c_2 implements ActionHost {
    public final int kind;
    public final int flags;

    protected c_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
