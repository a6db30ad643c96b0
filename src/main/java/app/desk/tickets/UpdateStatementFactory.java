package app.desk.tickets;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** TicketStore's shared statements, by kind; kind 3 clears DeskTickets. */
public final class UpdateStatementFactory extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public UpdateStatementFactory(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM DeskTickets";
    }
}
