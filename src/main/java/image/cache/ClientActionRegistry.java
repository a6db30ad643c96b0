package image.cache;

import java.util.ArrayList;

/**
 * The names of the client actions the host app handles; chat cards drop the client actions not
 * listed. The callers name this one list in several ways.
 */
public final class ClientActionRegistry {
    public static final ArrayList<String> actions = new ArrayList<>();
    public static final ArrayList<String> supportedActions = actions;
    public static final ArrayList<String> clientActions = actions;
    public static final ArrayList<String> names = actions;

    private ClientActionRegistry() {
    }
}
