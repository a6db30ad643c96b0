package dagger.hilt.android.internal.managers;

/**
 * Marker of the activity-retained component; no members.
 */
public interface h_2 {
}
