package sessions;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

/**
 * Reads the first session row the query finds, or null when there is none. Kind 0 serves a
 * flowable that runs the query again on each change, so it keeps the query; kind 1 runs once and
 * releases it.
 */
public final class SessionQueryCallable implements Callable<GcSession> {
    public final SessionDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public SessionQueryCallable(SessionDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final GcSession call() {
        Cursor cursor = dao.db.query(query, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            GcSession session = new GcSession();
            session.appId = cursor.getString(cursor.getColumnIndexOrThrow("appId"));
            session.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("sessionId"));
            session.userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
            session.initiated = cursor.getInt(cursor.getColumnIndexOrThrow("initiated")) != 0;
            session.closed = cursor.getInt(cursor.getColumnIndexOrThrow("closed")) != 0;
            return session;
        } finally {
            cursor.close();
            if (kind == 1) {
                query.release();
            }
        }
    }
}
