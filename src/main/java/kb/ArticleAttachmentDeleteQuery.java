package kb;

import androidx.room.e0_2;
import androidx.room.q0_2;

public final class ArticleAttachmentDeleteQuery extends q0_2 {
   // Selects which statement createQuery returns.
   public final int variant;

   public ArticleAttachmentDeleteQuery(e0_2 database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      // Variant 0 deletes the attachments of the bound articleId; any other value empties the
      // whole table.
      switch (this.variant) {
         case 0:
            return "DELETE FROM ArticleAttachments WHERE articleId= ?";
         default:
            return "DELETE FROM ArticleAttachments";
      }
   }
}
