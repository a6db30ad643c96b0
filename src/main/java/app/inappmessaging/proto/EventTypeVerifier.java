/*
 * Decides whether a protobuf enum number names a known event type, through one shared verifier
 * instance created when the class loads.
 */
package app.inappmessaging.proto;

import com.google.firebase.inappmessaging.EventType;
import com.google.protobuf.Internal;

public final class EventTypeVerifier implements Internal.EnumVerifier {
    public static final EventTypeVerifier INSTANCE;

    static {
        EventTypeVerifier eventTypeVerifier;
        INSTANCE = eventTypeVerifier = new EventTypeVerifier();
    }

    // Accepts only numbers that map to a known EventType.
    @Override
    public final boolean isInRange(int n) {
        // Only 0, 1 and 2 map to an event type; any other number, such as 3 or -1, maps to null
        // and returns false.
        return (n != 0 ? (n != 1 ? (n != 2 ? null : EventType.CLICK_EVENT_TYPE) : EventType.IMPRESSION_EVENT_TYPE) : EventType.UNKNOWN_EVENT_TYPE) != null;
    }
}
