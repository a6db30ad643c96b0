/*
 * Supplies the SQL for a reusable Room delete statement on DeskTicketComment, with the mode fixed
 * at construction choosing the filter.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTicketCommentQuery extends SharedSQLiteStatement {
    public final int mode;

    public DeleteTicketCommentQuery(RoomDatabase database, int i) {
        super(database);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        // Modes 0 and 1 each bind one string at index 1, by ticketId or by commentId; any other
        // mode needs no binding and deletes every row.
        switch (this.mode) {
            case 0:
                return "DELETE FROM DeskTicketComment WHERE ticketId= ?";
            case 1:
                return "DELETE FROM DeskTicketComment WHERE commentId= ?";
            default:
                return "DELETE FROM DeskTicketComment";
        }
    }
}
