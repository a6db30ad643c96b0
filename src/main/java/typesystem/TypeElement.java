package typesystem;

/**
 * Marks a type that may be flexible or nullable.
 */
public interface TypeElement {
}
