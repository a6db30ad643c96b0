/*
 * Memberless marker extending TypeElement, taken by the flexible-bound accessors.
 */
package typesystem;

public interface FlexibleTypeMarker extends TypeElement {
}
