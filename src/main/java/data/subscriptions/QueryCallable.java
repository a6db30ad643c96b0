/*
 * Runs one prepared Room query and maps its cursor into a result whose shape the kind chooses: 0 a
 * single subscription entity, 1 a single benefit entity, 2 a Boolean, 3 a Long, and any other
 * value a list of purchase records. The DAO creates each instance with a freshly acquired query.
 * For the observed kinds, Room's LiveData runs call again whenever the watched table changes, so
 * the query has to survive repeated runs, while the one-shot scalar kinds release it in their
 * finally block. Every branch closes its cursor in finally, so a mapping error cannot leak it.
 */
package data.subscriptions;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.billing2.PurchaseRecord;
import app.billing2.SubscriptionEntity;

import androidx.room.util.DBUtil;

import com.DalnoVo.model.SubsBenefitEntity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class QueryCallable implements Callable {
    /**
     * Has to match the query's columns: the entity and list branches look columns up by name and
     * throw IllegalArgumentException if one is missing.
     */
    public final int kind;
    public final SubscriptionDao dao;
    /**
     * Acquired from Room's query pool by the DAO; release hands it back to that pool.
     */
    public final RoomSQLiteQuery query;

    public QueryCallable(SubscriptionDao subscriptionDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = subscriptionDao;
        this.query = query;
    }

    // Kinds 0, 1 and 4 keep their query until this object is collected; 2 and 3 release it after reading.
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() throws ParseException {
        Object result = null;
        switch (this.kind) {
            // DBUtil.query is called with maybeCopy false, so the cursor is not copied into memory
            // first, and with no cancellation signal.
            case 0: {
                // Single pro-user row
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Column indexes are resolved by name once, before any row is read, so the
                    // column order of SELECT * does not affect the mapping.
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int isPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
                    int removeAdsPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "removeAdsPremium");
                    int subStartingDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subStartingDate");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    // Only the first row is read; when the table is empty, result stays null and
                    // the observed LiveData gets null.
                    if (cursor.moveToFirst()) {
                        String productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                        boolean premium = cursor.getInt(isPremiumIndex) != 0;
                        boolean removeAdsPremium = cursor.getInt(removeAdsPremiumIndex) != 0;
                        String subStartingDateText = cursor.isNull(subStartingDateIndex) ? null : cursor.getString(subStartingDateIndex);
                        // Parses the day-month-year text that the insert adapter writes; a
                        // malformed value throws ParseException out of call.
                        Date subStartingDate = subStartingDateText != null ? new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(subStartingDateText) : null;
                        String lastUpdatedText = cursor.isNull(lastUpdatedIndex) ? null : cursor.getString(lastUpdatedIndex);
                        Date lastUpdated = null;
                        if (lastUpdatedText != null) {
                            lastUpdated = new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(lastUpdatedText);
                        }
                        result = new SubscriptionEntity(productId, premium, removeAdsPremium, subStartingDate, lastUpdated);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            case 1: {
                // Single subscription benefit row, plans stored as JSON
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
                    int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                    int plansIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plans");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    if (cursor.moveToFirst()) {
                        String appName = cursor.isNull(appNameIndex) ? null : cursor.getString(appNameIndex);
                        String language = cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex);
                        String plansJson = null;
                        if (!cursor.isNull(plansIndex)) {
                            plansJson = cursor.getString(plansIndex);
                        }
                        com.google.gson.reflect.TypeToken plansType = new PlansTypeToken();
                        // A NULL plans column hands null to fromJson, which returns null, so the
                        // entity can end up with a null plans list.
                        ArrayList plans = (ArrayList) new Gson().fromJson(plansJson, plansType.getType());
                        // Read as primitives; a NULL column reads as 0 through the Android cursor.
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        result = new SubsBenefitEntity(appName, language, plans, updatedAt, createdAt);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            case 2: {
                // Boolean scalar from the first column
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // The EXISTS query returns one row holding 0 or 1, and any non-zero value
                    // becomes true; without a row, or with a NULL value, result stays null.
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (value != null) {
                            result = value.intValue() != 0;
                        }
                    }
                } finally {
                    cursor.close();
                    // The DAO builds these kinds for a single direct call, so the query is
                    // returned to the pool as soon as it has been read.
                    this.query.release();
                }
                return result;
            }
            case 3: {
                // Long scalar from the first column
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // For example, a stored updatedAt of 1700 yields the Long 1700, while no
                    // matching language or a NULL column yields null; only the first matching row
                    // counts.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            default: {
                // All sku details rows
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                ArrayList<PurchaseRecord> list;
                try {
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int priceAmountMicrosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceAmountMicros");
                    int priceCurrencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceCurrencyCode");
                    // Sized from the row count; the cursor starts before the first row, so
                    // moveToNext visits every row, and an empty table gives an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Fields are assigned directly after the no-argument constructor, and each
                        // NULL column leaves its field null.
                        PurchaseRecord record = new PurchaseRecord();
                        record.productId = cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex);
                        record.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        record.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        record.description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        record.price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        // Boxed so that a missing price stays null instead of turning into 0.
                        record.priceAmountMicros = cursor.isNull(priceAmountMicrosIndex) ? null : Long.valueOf(cursor.getLong(priceAmountMicrosIndex));
                        record.priceCurrencyCode = cursor.isNull(priceCurrencyCodeIndex) ? null : cursor.getString(priceCurrencyCodeIndex);
                        list.add(record);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }
}
