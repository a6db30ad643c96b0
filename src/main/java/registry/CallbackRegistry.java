package registry;

import java.util.ArrayList;

/**
 * The callbacks waiting for the rewarded ad that is about to show.
 */
public final class CallbackRegistry {
    public static final ArrayList<Object> callbacks = new ArrayList<>();
}
