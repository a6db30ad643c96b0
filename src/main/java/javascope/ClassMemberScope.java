package javascope;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** The members of a Java class: nested classes, generated nested classes, enum entries, methods. */
public final class ClassMemberScope {
    public final Object owner;
    public final Object outerJavaClass;
    public final Function0<Object> nestedClassNames;
    public final Function0<Object> generatedNestedClassNames;
    public final Function0<Object> enumEntryIndex;
    public final Function0<Collection<Object>> methods;
    public final Function0<Collection<Object>> supertypeMethods;

    public ClassMemberScope(Object owner, Object outerJavaClass, Function0<Object> nestedClassNames, Function0<Object> generatedNestedClassNames,
            Function0<Object> enumEntryIndex, Function0<Collection<Object>> methods, Function0<Collection<Object>> supertypeMethods) {
        this.owner = owner;
        this.outerJavaClass = outerJavaClass;
        this.nestedClassNames = nestedClassNames;
        this.generatedNestedClassNames = generatedNestedClassNames;
        this.enumEntryIndex = enumEntryIndex;
        this.methods = methods;
        this.supertypeMethods = supertypeMethods;
    }

    public static Collection<Object> searchMethods(ClassMemberScope scope, Name name) {
        return named(scope.methods.invoke(), name);
    }

    public static Collection<Object> searchSupertypeMethods(ClassMemberScope scope, Name name) {
        return named(scope.supertypeMethods.invoke(), name);
    }

    private static Collection<Object> named(Collection<Object> members, Name name) {
        ArrayList<Object> found = new ArrayList<>();
        for (Object member : members) {
            if (member instanceof descriptorimpl.PropertyImpl && name.equals(((descriptorimpl.PropertyImpl) member).name)) {
                found.add(member);
            }
        }
        return found;
    }
}
