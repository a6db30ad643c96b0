/*
 * Holds five Name identifiers built once when the class is initialized, so callers can compare
 * against these shared instances instead of creating new ones.
 */
package annotations;

import kotlin.reflect.jvm.internal.impl.name.Name;
public abstract class DeprecationNames {
    public static final Name expressionName;
    public static final Name importsName;
    public static final Name levelName;
    public static final Name messageName;
    public static final Name replaceWithName;

    static {
        messageName = Name.identifier("message");
        replaceWithName = Name.identifier("replaceWith");
        levelName = Name.identifier("level");
        expressionName = Name.identifier("expression");
        importsName = Name.identifier("imports");
    }
}
