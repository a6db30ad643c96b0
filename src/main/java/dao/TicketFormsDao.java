package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The ticket forms and fields kept for the departments (DeskTicketForms).
 */
public final class TicketFormsDao {

    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;

    public TicketFormsDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM DeskTicketForms";
            }
        };
    }

    public void deleteAll() {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM DeskTicketForms");
    }
}
