/*
 * Opens the SQLite file recoverDB1.db at schema version 1 and, when the file is first created,
 * builds notifications_table with an auto-incrementing id and text columns.
 */
package notifications;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelteno.recover.deleted.messages.MainActivity;

public final class NotificationsDbHelper extends SQLiteOpenHelper {

    public final Context context;

    public NotificationsDbHelper(MainActivity context) {
        super(context, "recoverDB1.db", null, 1);
        this.context = context;

    }

    public void onCreate(SQLiteDatabase db) {
        // Every column besides id is TEXT, including time_in_millis and is_deleted, so those
        // values are stored and compared as strings.
        db.execSQL("create table notifications_table(id INTEGER PRIMARY KEY AUTOINCREMENT,username TEXT, message TEXT, created_at TEXT, deleted_at TEXT,is_deleted TEXT,time_in_millis TEXT,sender_app TEXT)");
    }

    /**
     * Empty, so raising the version number would run no migration and leave the existing table as
     * it is.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
