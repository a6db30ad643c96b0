package properties;

import kotlin.reflect.KProperty;

/** A property that is set after construction and must be set before it is read. */
public final class ObservableProperty {
    public Object value;

    public Object getValue(Object thisRef, KProperty property) {
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }
}
