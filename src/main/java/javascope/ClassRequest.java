package javascope;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** A request for a class of a package by name, maybe with its Java class already known. */
public final class ClassRequest {
    public final Name name;
    public final Object javaElement;

    public ClassRequest(Name name, Object javaElement) {
        this.name = name;
        this.javaElement = javaElement;
    }
}
