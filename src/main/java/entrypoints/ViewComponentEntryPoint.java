package entrypoints;

/**
 * Entry point marker of the view component; no members.
 */
public interface ViewComponentEntryPoint {
}
