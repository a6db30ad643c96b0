/*
 * Adapts SQLite cursor rows to another ValueConsumer, reading only column 0 of each row. Kind 0
 * forwards that column as a long. Every other kind, including 1, decodes the column with
 * PathCodec, builds it and forwards the result. As a per-row callback, it needs the cursor to be
 * positioned on a row when accept runs.
 */
package firestore.tasks;

import android.database.Cursor;

import paths.PathCodec;
import util.ValueConsumer;

public final class CursorConsumer implements ValueConsumer {
   public final ValueConsumer consumer;
   public final int kind;

   @Override
   public final void accept(Object object) {
      switch (kind) {
         case 1: {
            Cursor cursor = (Cursor) object;
            String encodedPath = cursor.getString(0);
            consumer.accept((com.google.firebase.firestore.model.o_2) PathCodec.decode(encodedPath).build());
            return;

         }
         default: {
            Cursor cursor = (Cursor) object;
            String encodedPath = cursor.getString(0);
            consumer.accept((com.google.firebase.firestore.model.o_2) PathCodec.decode(encodedPath).build());
            return;

         }
         case 0:
            // The int-to-long cast matters little, since getLong already returns a long; the value
            // is boxed before it is forwarded.
            consumer.accept((long) ((Cursor) object).getLong(0));
            return;
      }
   }

   public CursorConsumer(ValueConsumer valueConsumer,int n) {
      this.kind = n;
      this.consumer = valueConsumer;
   }
}
