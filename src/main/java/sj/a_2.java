package sj;

/**
 * Marker of a component that hands out view model factories; no members.
 */
public interface a_2 {
}
