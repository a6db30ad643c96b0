package app.fenteno;

import androidx.fragment.app.b1_2;

import java.util.concurrent.Callable;

public final class RequestHolder {
    public final String name;
    public final String tag;
    public final String label;
    public final String description;
    public final Callable action;
    public final Integer priority;

    public RequestHolder(String name, String tag, String label, String description, Callable action, Integer priority) {
        this.name = name;
        this.tag = tag;
        this.label = label;
        this.description = description;
        this.action = action;
        this.priority = priority;
    }

    /**
     * Forwards to com.google.common.reflect.e_2.U with the three middle arguments always null;
     * only the fragment manager, tag, placement id and action are supplied.
     */
    public static void dispatch(b1_2 fragmentManager, String tag, String placementId, Callable action) {
        com.google.common.reflect.e_2.U(
                fragmentManager,
                tag,
                placementId,
                null, null, null,
                action
        );
    }
}
