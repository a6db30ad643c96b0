package core;

import androidx.work.impl.WorkDatabase;

/**
 * Hands out ids from sequences kept in the work database.
 */
public final class IdGeneratorHolder {
    public final WorkDatabase database;

    public IdGeneratorHolder(WorkDatabase database) {
        this.database = database;
    }
}
