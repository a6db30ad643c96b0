/*
 * Supplies the SQL of one shared Room delete statement, picked by the kind fixed at construction,
 * so each kind is compiled once and reused.
 */
package data.subscriptions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public DeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int kind = this.kind;
        // Kind 0 removes sku details by product id and kind 1 empties proUserDetails; every other
        // value deletes benefit rows by language, with the caller binding each placeholder.
        if (kind == 0) {
            return "DELETE FROM skudetails WHERE productId=?";
        }
        if (kind != 1) {
            return "DELETE FROM SUBSBENEFITENTITY WHERE language=? ";
        }
        return "DELETE FROM proUserDetails";
    }
}
