/*
 * Memberless marker extending TypeBase, used as a parameter by several TypeSystemContext methods.
 */
package typesystem;

public interface SimpleTypeMarker extends TypeBase {
}
