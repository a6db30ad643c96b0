/*
 * Writes entities into three Room tables with insert-or-replace statements, where the kind fixed
 * at construction chooses both the SQL text and how bind maps an entity onto its placeholders.
 * Kind 0 stores purchase records as sku details, kind 1 stores the subscription entity as the
 * pro-user row, and any other kind stores subscription benefits with the plans list turned into
 * JSON by Gson. Room asks createQuery for the statement text and then calls bind once per entity,
 * so the object handed to bind must be the type its kind expects. Dates are kept as day-month-year
 * text, so any time of day is lost.
 */
package data.subscriptions;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import app.billing2.PurchaseRecord;
import app.billing2.SubscriptionEntity;

import com.DalnoVo.model.SubsBenefitEntity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Must agree with the entity type passed to bind, because each branch there casts without
     * checking and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final SubscriptionDao dao;

    public EntityInsertAdapter(SubscriptionDao subscriptionDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = subscriptionDao;
    }

    @Override
    public final String createQuery() {
        int kind = this.kind;
        // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing, so
        // inserting the same product again updates it.
        if (kind == 0) {
            return "INSERT OR REPLACE INTO `skudetails` (`productId`,`type`,`title`,`description`,`price`,`priceAmountMicros`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?)";
        }
        if (kind != 1) {
            return "INSERT OR REPLACE INTO `SubsBenefitEntity` (`appName`,`language`,`plans`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `proUserDetails` (`productId`,`isPremium`,`removeAdsPremium`,`subStartingDate`,`lastUpdated`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        int kind = this.kind;
        // Used only by the pro-user branch for the last-updated date; starting as null makes a
        // missing date bind NULL.
        String str = null;
        if (kind == 0) {
            // Placeholder numbers 1 to 7 follow the column order written in the kind-0 query, and
            // each null field binds SQL NULL instead of a string.
            PurchaseRecord skuDetails = (PurchaseRecord) obj;
            String productId = skuDetails.productId;
            if (productId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, productId);
            }
            String type = skuDetails.type;
            if (type == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, type);
            }
            String title = skuDetails.title;
            if (title == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, title);
            }
            String description = skuDetails.description;
            if (description == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, description);
            }
            String price = skuDetails.price;
            if (price == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, price);
            }
            Long priceAmountMicros = skuDetails.priceAmountMicros;
            // The boxed Long keeps a missing price as NULL in the table rather than storing 0.
            if (priceAmountMicros == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, priceAmountMicros.longValue());
            }
            String priceCurrencyCode = skuDetails.priceCurrencyCode;
            if (priceCurrencyCode == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, priceCurrencyCode);
            }
        } else if (kind != 1) {
            SubsBenefitEntity entity = (SubsBenefitEntity) obj;
            if (entity.getAppName() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.getAppName());
            }
            if (entity.getLanguage() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.getLanguage());
            }
            ArrayList<Object> plans = entity.getPlans();
            // The whole plans list goes into one text column; Gson writes a null list as the text
            // "null", which reading it back with Gson turns into null again.
            String json = new Gson().toJson(plans);
            if (json == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, json);
            }
            // Timestamps are primitive longs, so they are bound directly with no null check.
            statement.bindLong(4, entity.getUpdatedAt());
            statement.bindLong(5, entity.getCreatedAt());
        } else {
            SubscriptionEntity skuResponse = (SubscriptionEntity) obj;
            if (skuResponse.productId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, skuResponse.productId);
            }
            // Booleans are stored as the integers 1 and 0, and the reader treats any non-zero
            // value as true.
            statement.bindLong(2, (long) (skuResponse.premium ? 1 : 0));
            statement.bindLong(3, (long) (skuResponse.removeAdsPremium ? 1 : 0));
            Date date = skuResponse.subStartingDate;
            // The pattern keeps only day, month and four-digit year, so reading the row back gives
            // midnight of that day; Locale.US keeps the digits ASCII whatever the device language.
            String format = date != null ? new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date) : null;
            if (format == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, format);
            }
            Date date2 = skuResponse.lastSubsUpdated;
            if (date2 != null) {
                str = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date2);
            }
            if (str == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, str);
            }
        }
    }
}
