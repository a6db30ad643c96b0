package app.desk.tickets;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

/** Update adapters, by kind; kind 3 rewrites a DeskTickets row found by its _id. */
public final class DeleteStatementFactory extends EntityDeletionOrUpdateAdapter {
    public final Object owner;
    public final int kind;

    public DeleteStatementFactory(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `DeskTickets` SET " + b_2.TICKET_COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `_id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        TicketEntity ticket = (TicketEntity) entity;
        b_2.bindTicket(statement, ticket);
        statement.bindLong(33, ticket.getRowId());
    }
}
