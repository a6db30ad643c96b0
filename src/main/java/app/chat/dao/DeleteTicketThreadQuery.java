/*
 * Supplies the SQL for a reusable Room delete statement on DeskTicketThread, either for one
 * ticketId or for the whole table.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTicketThreadQuery extends SharedSQLiteStatement {
    public final int mode;

    public DeleteTicketThreadQuery(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        // TicketThreadDao passes 1 for its delete-all statement, and 1 falls to the default case
        // here.
        switch (this.mode) {
            case 0:
                return "DELETE FROM DeskTicketThread WHERE ticketId= ?";
            default:
                return "DELETE FROM DeskTicketThread";
        }
    }
}
