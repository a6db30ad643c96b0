package annotations;

/** An annotation of a declaration. */
public interface AnnotationEntry {
}
