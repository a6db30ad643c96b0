package app.desk.tickets;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

/**
 * Inserts rows for TicketStore, by kind: 4 a work progress record into WorkProgress, 11 a ticket
 * into DeskTickets.
 */
public final class b_2 extends EntityInsertionAdapter {
    /** The DeskTickets columns, in the order bindTicket binds them. */
    static final String TICKET_COLUMNS = "`_id`,`ticketnumber`,`modifiedTime`,`subject`,`dueDate`,`departmentId`,"
            + "`channel`,`threadCount`,`priority`,`assigneeId`,`closedTime`,`commentCount`,`createdTime`,`ticketId`,"
            + "`status`,`responseDueDate`,`phone`,`resolution`,`productId`,`contactId`,`email`,`classification`,"
            + "`descriptionData`,`category`,`creatorName`,`creatorPhotoURL`,`assigneeName`,`assigneephotoURL`,"
            + "`modifiedByUserID`,`modifiedByUsername`,`modifiedByUserphotoURL`,`hasBluePrint`";

    public final Object owner;
    public final int kind;

    public b_2(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 4) {
            return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
        }
        return "INSERT OR REPLACE INTO `DeskTickets` (" + TICKET_COLUMNS
                + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 4) {
            WorkProgress progress = (WorkProgress) entity;
            bindText(statement, 1, progress.getWorkSpecId());
            statement.bindBlob(2, Data.toByteArrayInternal(progress.getProgress()));
            return;
        }
        bindTicket(statement, (TicketEntity) entity);
    }

    /** Binds the 32 DeskTickets columns of the ticket at positions 1 to 32. */
    static void bindTicket(SupportSQLiteStatement s, TicketEntity t) {
        s.bindLong(1, t.getRowId());
        String[] values = {t.getTicketNumber(), t.getModifiedTime(), t.getSubject(), t.getDueDate(),
                t.getDepartmentId(), t.getChannel(), t.getThreadCount(), t.getPriority(), t.getAssigneeId(),
                t.getClosedTime(), t.getCommentCount(), t.getCreatedTime(), t.getId(), t.getStatus(),
                t.getResponseDueDate(), t.getPhone(), t.getResolution(), t.getProductId(), t.getContactId(),
                t.getEmail(), t.getClassification(), t.getDescription(), t.getCategory(), t.getCreatorName(),
                t.getCreatorPhotoURL(), t.getAssigneeName(), t.getAssigneePhotoURL(), t.getModifiedByUserID(),
                t.getModifiedByUserName(), t.getModifiedByUserPhotoURL()};
        for (int i = 0; i < values.length; i++) {
            bindText(s, i + 2, values[i]);
        }
        s.bindLong(32, t.isHasBlueprint() ? 1 : 0);
    }

    static void bindText(SupportSQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindString(index, value);
        }
    }
}
