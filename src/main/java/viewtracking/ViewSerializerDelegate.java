package viewtracking;

/**
 * Hands a view serializer what it needs to write a view.
 */
public interface ViewSerializerDelegate {
}
