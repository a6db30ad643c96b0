package typesource;

/**
 * Where the type arguments a type-system query reads come from.
 */
public interface TypeArgumentSource {
}
