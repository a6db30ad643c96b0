/*
 * Supplies Room a reusable DELETE on SolutionDetails. Variant 0 removes only the rows with the
 * categoryId bound to its single parameter. Any other variant clears the table.
 */
package kb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SolutionDetailsDeleteQuery extends SharedSQLiteStatement {
   // Selects which statement createQuery returns.
   public final int variant;

   public SolutionDetailsDeleteQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            return "DELETE FROM SolutionDetails WHERE categoryId = ?";
         default:
            return "DELETE FROM SolutionDetails";
      }
   }
}
