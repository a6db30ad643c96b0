package qj;

/**
 * Marker of the view model component; no members.
 */
public interface e_2 {
}
