package language;

/**
 * Entry point marker of the language screen; no members.
 */
public interface LanguageEntryPoint {
}
