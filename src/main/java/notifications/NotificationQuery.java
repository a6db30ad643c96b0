/*
 * A reusable Room SQL statement whose text depends on queryType: 0 marks every unseen notification
 * in one group as seen, and any other value deletes the row with a given id; the caller binds the
 * ? placeholder.
 */
package notifications;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationQuery extends SharedSQLiteStatement {

    public NotificationQuery(RoomDatabase db,int queryType) {
        super(db);
        this.queryType = queryType;
    }

    public final int queryType;

    public String createQuery() {
        switch (queryType){
            case 0 :
                return "UPDATE notificationsTable SET is_message_seen = 1 WHERE group_name = ? AND is_message_seen = 0";
            default :
                return "DELETE FROM notificationsTable WHERE id = ?";
        }
    }
}
