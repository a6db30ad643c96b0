/*
 * Unchecked exception for SDK misuse. Building one splits the message with
 * ArrowLogMessageWrapper.wrap and makes one info-log call for each piece returned.
 */
package app.beacon;

import com.melvinia.beacon.internal.core.util.ArrowLogMessageWrapper;

public final class BeaconException extends IllegalStateException {
    public BeaconException(String message) {
        super(message);
        for (String substring : new ArrowLogMessageWrapper(0, 0, 3, null).wrap(message)) {
            logging.LogTree logTree = logging.LogHolder.tree;
            Object[] elements = new Object[0];
            logTree.getClass();
            logging.LogTree.i(elements);
        }
    }
}
