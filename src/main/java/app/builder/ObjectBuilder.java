package app.builder;

import java.util.ArrayList;

import app.util2.ActionLink;

/**
 * Builds objects by kind (26: an action without URL) and keeps the events it is given to log.
 */
public final class ObjectBuilder {
    public final int kind;
    public final Object value;
    public final ArrayList<Object> events = new ArrayList<>();

    public ObjectBuilder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public Object build() {
        return new ActionLink((String) value);
    }

    public void logEvent(Object event) {
        events.add(event);
    }
}
