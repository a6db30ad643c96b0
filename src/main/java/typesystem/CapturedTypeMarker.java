/*
 * Memberless marker extending TypeBase, taken by TypeSystemContext.getCapturedNullability.
 */
package typesystem;

public interface CapturedTypeMarker extends TypeBase {
}
