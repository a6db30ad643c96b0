package builders;

/**
 * Marker of the activity component builder; no members.
 */
public interface ActivityComponentBuilder {
}
