package javascope;

/** An annotation read from Java; whether it is a type-use annotation. */
public interface JavaAnnotation extends annotations.AnnotationEntry {
    boolean isTypeUseAnnotation();
}
