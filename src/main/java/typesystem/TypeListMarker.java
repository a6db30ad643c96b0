package typesystem;

/**
 * Marks a list of type arguments.
 */
public interface TypeListMarker {
}
