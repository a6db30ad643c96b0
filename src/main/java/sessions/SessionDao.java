package sessions;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

/** Access to the guided chat's sessions (zd_gc_sessions) of the help center's chat database. */
public final class SessionDao {
    public final RoomDatabase db;
    public final int kind;

    public SessionDao(RoomDatabase db, int kind) {
        this.db = db;
        this.kind = kind;
    }

    /** Stores the session of its app, replacing the one kept before. */
    public final void insert(GcSession session) {
        ContentValues values = new ContentValues();
        values.put("appId", session.appId);
        values.put("sessionId", session.sessionId);
        values.put("userId", session.userId);
        values.put("initiated", session.initiated ? 1 : 0);
        values.put("closed", session.closed ? 1 : 0);
        // Inside a transaction, so the invalidation tracker tells the session's observers.
        db.runInTransaction(() -> {
            db.getOpenHelper().getWritableDatabase().insert("zd_gc_sessions", SQLiteDatabase.CONFLICT_REPLACE, values);
        });
    }
}
