package app.beacon;

import com.melvinia.beacon.internal.core.util.ArrowLogMessageWrapper;

/**
 * Constructing this exception splits the message with ArrowLogMessageWrapper and makes one call
 * per piece, even if it is never thrown.
 */
public final class BeaconException extends IllegalStateException {
    public BeaconException(String message) {
        super(message);
        for (String substring : new ArrowLogMessageWrapper(0, 0, 3, null).wrap(message)) {
            mr.a_2 logTree = mr.b_2.a;
            Object[] elements = new Object[0];
            logTree.getClass();
            mr.a_2.i(elements);
        }
    }
}
