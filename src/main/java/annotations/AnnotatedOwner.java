/*
 * Contract for types that expose their Annotations through one getter.
 */
package annotations;

public interface AnnotatedOwner {
    Annotations getAnnotations();
}
