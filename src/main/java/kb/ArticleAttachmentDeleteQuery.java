/*
 * Supplies Room a reusable DELETE on ArticleAttachments. Variant 0 removes one article's
 * attachments and needs articleId bound to its single parameter. Any other variant removes every
 * row.
 */
package kb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ArticleAttachmentDeleteQuery extends SharedSQLiteStatement {
   // Selects which statement createQuery returns.
   public final int variant;

   public ArticleAttachmentDeleteQuery(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            return "DELETE FROM ArticleAttachments WHERE articleId= ?";
         default:
            return "DELETE FROM ArticleAttachments";
      }
   }
}
