package oj;

/**
 * Marker of the application component for its generated entry points; no members.
 */
public interface a_2 {
}
