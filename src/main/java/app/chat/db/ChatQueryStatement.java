/*
 * Supplies Room with one of two fixed SQL statements chosen by kind: 0 sets a layout row's value
 * by message id and id, and any other kind deletes ANIMATION chats at one index.
 */
package app.chat.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatQueryStatement extends SharedSQLiteStatement {
    public ChatQueryStatement(RoomDatabase database,int kind) {
        super(database);
    this.kind = kind;}

    public final int kind;

    @Override
    public String createQuery() {
    switch (kind) {
      case 0:
      final String updateQuery;
        updateQuery = "UPDATE  layout SET value=?  WHERE messageId=? AND id=?";
        return updateQuery;
      default:
      final String deleteQuery;
        deleteQuery = "DELETE FROM chats WHERE type='ANIMATION' AND `index`=?";
        return deleteQuery;
    }
  }
}
