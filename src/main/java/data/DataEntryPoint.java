package data;

/**
 * Entry point marker of the data layer; no members.
 */
public interface DataEntryPoint {
}
