/*
 * Store keyed by the entity name, with limit 4 + 1 = 5 and mode 0.
 */
package store;

public final class FormatEntry extends BaseStore {

    public FormatEntry(final String entityName) {
        super(entityName, 4 + 1, 0);
    }
}
