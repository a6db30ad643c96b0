package app.settings;

/**
 * Tells the ComponentSelector constructor that takes it to build a record message (kinds 15 and 16).
 */
public final class RecordBuilderTag {
}
