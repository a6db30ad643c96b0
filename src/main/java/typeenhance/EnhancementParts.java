package typeenhance;

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;

/** How a type's annotations are read: where they apply, whether raw types are skipped, and the resolver. */
public abstract class EnhancementParts {
    public AnnotationQualifierApplicabilityType f;
    public boolean c;

    /** Reads annotation arguments and qualifiers. */
    public interface Resolver {
        Object d(Object annotation, Object name);

        Iterable<String> a(Object argument, boolean flag);

        Object b(Object qualifiers, Object annotations);
    }

    public abstract Resolver h();
}
