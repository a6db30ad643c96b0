package cylanex;

/**
 * Entry point marker of the paywall screens; no members.
 */
public interface CylaNexEntryPoint {
}
