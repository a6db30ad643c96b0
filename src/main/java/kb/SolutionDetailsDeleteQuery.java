package kb;

import androidx.room.e0_2;
import androidx.room.q0_2;

public final class SolutionDetailsDeleteQuery extends q0_2 {
   // Selects which statement createQuery returns.
   public final int variant;

   public SolutionDetailsDeleteQuery(e0_2 database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      // Variant 0 deletes rows for the bound categoryId; any other value deletes every row in
      // SolutionDetails.
      switch (this.variant) {
         case 0:
            return "DELETE FROM SolutionDetails WHERE categoryId = ?";
         default:
            return "DELETE FROM SolutionDetails";
      }
   }
}
