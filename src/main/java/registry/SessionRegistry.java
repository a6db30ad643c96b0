package registry;

import java.util.ArrayList;
import java.util.Collection;

import tracking.TrackedSession;

/**
 * The measured sessions that are running; instance is null until the first one starts.
 */
public final class SessionRegistry {
    public static SessionRegistry instance;

    public final Collection<TrackedSession> sessions = new ArrayList<>();
}
