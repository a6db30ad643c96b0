package entrypoints;

/**
 * Entry point marker of the service component; no members.
 */
public interface ServiceEntryPoint {
}
