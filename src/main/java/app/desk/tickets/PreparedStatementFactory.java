package app.desk.tickets;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** TicketStore's WorkProgress deletes, by kind: 0 the rows of one work spec id, 1 every row. */
public final class PreparedStatementFactory extends SharedSQLiteStatement {
    public final int kind;

    public PreparedStatementFactory(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
