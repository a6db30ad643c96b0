package lazyannotations;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import javaresolve.ResolverContext;
import reflectjava.RuntimeJavaField;

/** The annotations of Java declarations. */
public final class AnnotationResolver {
    public static List<Annotation> resolve(ResolverContext context, RuntimeJavaField field) {
        return Arrays.asList(field.field.getAnnotations());
    }
}
