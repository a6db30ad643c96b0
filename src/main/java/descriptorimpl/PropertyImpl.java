package descriptorimpl;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** A property of a class, by name. */
public final class PropertyImpl {
    public final Name name;

    public PropertyImpl(Name name) {
        this.name = name;
    }
}
