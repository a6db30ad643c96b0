package listeners;

/**
 * What the app's broadcast registry keeps a list of and tells about events.
 */
public interface Listener {
}
