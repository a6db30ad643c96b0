package annotations;

/**
 * Name constants for message, replaceWith, level, expression and imports. Each is built once when
 * the class initializes and is shared by all users.
 */
public abstract class DeprecationNames {
    public static final kotlin.reflect.jvm.internal.impl.name.h_2 expressionName;
    public static final kotlin.reflect.jvm.internal.impl.name.h_2 importsName;
    public static final kotlin.reflect.jvm.internal.impl.name.h_2 levelName;
    public static final kotlin.reflect.jvm.internal.impl.name.h_2 messageName;
    public static final kotlin.reflect.jvm.internal.impl.name.h_2 replaceWithName;

    static {
        messageName = kotlin.reflect.jvm.internal.impl.name.h_2.e("message");
        replaceWithName = kotlin.reflect.jvm.internal.impl.name.h_2.e("replaceWith");
        levelName = kotlin.reflect.jvm.internal.impl.name.h_2.e("level");
        expressionName = kotlin.reflect.jvm.internal.impl.name.h_2.e("expression");
        importsName = kotlin.reflect.jvm.internal.impl.name.h_2.e("imports");
    }
}
