package javaresolve;

import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Reads the class data of compiled Kotlin classes and makes class symbols of it. */
public final class DescriptorResolver {
    /** Makes class symbols. */
    public static final class Components {
        public final ClassDeserializer classDeserializer = new ClassDeserializer();
    }

    /** Makes and keeps one class symbol per class id. */
    public static final class ClassDeserializer {
        public final HashMap<ClassId, Object> classes = new HashMap<>();

        public Object deserializeClass(ClassId classId, Object classData) {
            return classes.computeIfAbsent(classId, id -> classData);
        }
    }

    public final Components components = new Components();

    /** The class data of a compiled class (its header), or null. */
    public Object g(Object binaryClass) {
        return ((classfinder.RuntimeKotlinClass) binaryClass).classHeader;
    }

    public Components c() {
        return components;
    }
}
