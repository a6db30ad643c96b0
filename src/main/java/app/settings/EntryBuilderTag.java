package app.settings;

/**
 * Tells the ComponentSelector constructor that takes it to build an entry message (kinds 27 to 29).
 */
public final class EntryBuilderTag {
}
