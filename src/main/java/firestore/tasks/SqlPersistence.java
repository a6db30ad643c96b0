package firestore.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import util.ValueConsumer;

import auth.UserAccount;
import storage.LocalPersistence;

/** SQLite-backed persistence of the local store. */
public final class SqlPersistence extends LocalPersistence {
    public final SQLiteDatabase db;
    public final RemoteDocumentStore remoteDocuments = new RemoteDocumentStore();

    public SqlPersistence(SQLiteDatabase db) {
        this.db = db;
    }

    public final Query query(String sql) {
        return new Query(db, sql);
    }

    public final void execute(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public final IndexStore getIndexStore(UserAccount user) {
        return null;
    }

    public final MutationStore getMutationStore(UserAccount user, IndexStore indexes) {
        return new mutations.FieldValue(user);
    }

    public final OverlayStore getOverlayStore(UserAccount user) {
        return new OverlayStore();
    }

    /** A query whose rows are handed to a consumer one by one. */
    public static final class Query {
        public final SQLiteDatabase db;
        public final String sql;

        public Query(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
        }

        public final int forEach(ValueConsumer consumer) {
            int rows = 0;
            try (Cursor cursor = db.rawQuery(sql, null)) {
                while (cursor.moveToNext()) {
                    consumer.accept(cursor);
                    rows++;
                }
            }
            return rows;
        }
    }
}
