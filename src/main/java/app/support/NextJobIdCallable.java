/*
 * Hands out the next job scheduler id from the work database and keeps it inside 0 to maxId.
 */
package app.support;

import androidx.work.impl.WorkDatabase;

import core.IdGeneratorHolder;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import util.Helpers;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final IdGeneratorHolder owner;
    public final int minId;
    public final int maxId;

    public NextJobIdCallable(IdGeneratorHolder owner, int maxId) {
        this.owner = owner;
        // The lower bound is always 0, so accepted ids run from 0 to maxId inclusive.
        this.minId = 0;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        IdGeneratorHolder owner = this.owner;
        int id = Helpers.nextId((WorkDatabase) owner.database, "next_job_scheduler_id");
        int minId = this.minId;
        if (!(minId <= id && id <= maxId)) {
            // Out of range: restart the sequence at the lower bound
            PreferenceDao store = ((WorkDatabase) owner.database).preferenceDao();
            // With maxId 100 and a drawn id of 101, the stored next value becomes 1 and 0 is
            // returned.
            Long next = (long) (minId + 1);
            store.insertPreference(new Preference("next_job_scheduler_id", next));
            id = minId;
        }
        return id;
    }
}
