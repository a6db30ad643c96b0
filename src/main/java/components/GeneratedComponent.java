package components;

/**
 * Marker of every hand-written component class; no members. It is Hilt's component marker, so that
 * EntryPoints hands these components out.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
