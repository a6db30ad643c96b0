package activitycomponent;

import components.ComponentHolder;

/**
 * Keeps the one component holder the screens share.
 */
public final class ActivityUtils {
    public static ComponentHolder componentHolder;
}
