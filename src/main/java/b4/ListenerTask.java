package b4;

import java.util.concurrent.Callable;

/**
 * Run by the ad helper once its ad is done; kind 3 (drawer settings) has nothing left to do,
 * as the drawer opens the settings screen itself.
 */
public final class ListenerTask implements Callable {
    public final Object owner;
    public final int kind;

    public ListenerTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return null;
    }
}
