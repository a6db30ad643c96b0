package typesystem;

/**
 * Marks a type constructor that the type system queries take.
 */
public interface TypeNode {
}
