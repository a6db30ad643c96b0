package typesystem;

/**
 * Marks a type parameter that the type system queries take.
 */
public interface TypeProjection {
}
