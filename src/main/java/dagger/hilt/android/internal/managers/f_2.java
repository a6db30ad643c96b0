package dagger.hilt.android.internal.managers;

/**
 * Marker of the activity component as the source of fragment and view components; no members.
 */
public interface f_2 {
}
