package components;

/**
 * Marker of every hand-written component class; no members.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
