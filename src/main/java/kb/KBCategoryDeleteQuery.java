/*
 * Supplies Room a reusable DELETE on KBCategoryDetails. Variant 0 removes every row. Any other
 * variant removes only the rows whose rootCategId matches the single bound parameter.
 */
package kb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class KBCategoryDeleteQuery extends SharedSQLiteStatement {
   // Selects which statement createQuery returns.
   public final int variant;

   public KBCategoryDeleteQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            return "DELETE FROM KBCategoryDetails";
         default:
            return "DELETE FROM KBCategoryDetails WHERE rootCategId=?";
      }
   }
}
