/*
 * Gives Room the delete or update statement for KBCategoryDetails rows and binds a
 * KBCategoryEntitiy to it. The variant selects both the SQL in createQuery and the binding in
 * bind, so the two must stay paired. Variant 0 deletes by _id, and any other value rewrites all
 * thirteen columns. In both cases the row is matched by the entity's row id.
 */
package kb;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class KBCategoryUpdater extends EntityDeletionOrUpdateAdapter {
   // Selects the delete (0) or update statement.
   public final int variant;

   public KBCategoryUpdater(RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch (this.variant) {
         case 0:
            return "DELETE FROM `KBCategoryDetails` WHERE `_id` = ?";
         default:
            // With OR ABORT, a constraint conflict stops this statement and undoes its changes.
            // Placeholder positions follow the column order written here.
            return "UPDATE OR ABORT `KBCategoryDetails` SET `_id` = ?,`categoryId` = ?,`parentCategoryId` = ?,`title` = ?,`departmentId` = ?,`articlesCount` = ?,`logoUrl` = ?,`description` = ?,`translatedName` = ?,`sectionsCount` = ?,`rootCategId` = ?,`position` = ?,`locale` = ? WHERE `_id` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch (this.variant) {
         case 0:
            // The delete has one placeholder, the WHERE _id, and it takes the row id.
            statement.bindLong(1, ((KBCategoryEntitiy)entity).getRowId());
            return;
         default:
            // Binds fourteen parameters: 1 to 13 are the SET values in column order, and 14 is the
            // WHERE key. Getter names differ from some columns: getId fills categoryId and getName
            // fills title.
            KBCategoryEntitiy category = (KBCategoryEntitiy)entity;
            // _id is set to the same row id used in WHERE, so the key of the updated row stays
            // unchanged.
            statement.bindLong(1, category.getRowId());
            // Each nullable string is bound as SQL NULL rather than passed to bindString. Counts
            // such as articlesCount are bound as text.
            if(category.getId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, category.getId());
            }

            if(category.getParentCategoryId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, category.getParentCategoryId());
            }

            if(category.getName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, category.getName());
            }

            if(category.getDepartmentId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, category.getDepartmentId());
            }

            if(category.getArticlesCount() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, category.getArticlesCount());
            }

            if(category.getLogoUrl() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, category.getLogoUrl());
            }

            if(category.getDescription() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, category.getDescription());
            }

            if(category.getTranslatedName() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, category.getTranslatedName());
            }

            if(category.getSectionsCount() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, category.getSectionsCount());
            }

            if(category.getRootCategId() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, category.getRootCategId());
            }

            statement.bindLong(12, category.getPosition());
            if(category.getLocale() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, category.getLocale());
            }

            // If no row has this _id, the update changes nothing.
            statement.bindLong(14, category.getRowId());
      }
   }
}
