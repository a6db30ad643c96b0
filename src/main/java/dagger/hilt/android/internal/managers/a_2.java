package dagger.hilt.android.internal.managers;

/**
 * Marker of the activity component for its injectors; no members.
 */
public interface a_2 {
}
