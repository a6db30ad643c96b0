/*
 * Per-row callback that copies column 0 of a SQLite cursor into a shared FieldValue. Kind 0 stores
 * the row's blob as lastToken. Any other kind keeps highestId as the running maximum, so rows 3, 7
 * and 5 leave it at 7 when it started lower.
 */
package firestore.tasks;

import android.database.Cursor;

import mutations.FieldValue;
import util.ValueConsumer;

public final class CursorFieldReader implements ValueConsumer {
   public final FieldValue fieldValue;
   public final int kind;

   @Override
   public final void accept(Object object) {
      FieldValue fieldValue = this.fieldValue;
      switch (kind) {
         case 0: {
            Cursor cursor = (Cursor) object;
            byte[] blob = cursor.getBlob(0);
            com.google.protobuf.ByteString empty = com.google.protobuf.ByteString.EMPTY;
            // copyFrom copies the bytes, so the stored token does not change if the cursor's array
            // is reused later.
            fieldValue.lastToken = com.google.protobuf.ByteString.copyFrom(blob, 0, blob.length);
            return;
         }
      }
      Cursor cursor = (Cursor)object;
      int value = cursor.getInt(0);
      fieldValue.highestId = Math.max(fieldValue.highestId, value);
   }

   public CursorFieldReader(FieldValue fieldValue,int n) {
      this.kind = n;
      this.fieldValue = fieldValue;
   }
}
