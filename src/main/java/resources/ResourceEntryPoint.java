package resources;

/**
 * Entry point marker of the resource helpers; no members.
 */
public interface ResourceEntryPoint {
}
