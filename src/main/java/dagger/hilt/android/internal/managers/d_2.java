package dagger.hilt.android.internal.managers;

/**
 * Marker of the application component as the source of activity-retained components; no members.
 */
public interface d_2 {
}
