package typesystem;

/**
 * Marks a type that the type system queries take.
 */
public interface TypeBase {
}
