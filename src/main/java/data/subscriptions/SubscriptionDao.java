/*
 * Gives Room access to subscription data: it holds the database plus prepared insert and delete
 * statements, and offers observed reads of the pro-user row and the sku details along with
 * one-shot benefit lookups by language. Each read acquires a new RoomSQLiteQuery and passes it to
 * a QueryCallable whose kind chooses how the cursor is mapped.
 */
package data.subscriptions;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.billing2.PurchaseRecord;
import app.billing2.SubscriptionEntity;

import java.util.List;


public final class SubscriptionDao implements SubscriptionDaoBase {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertProUser;
    public final EntityInsertAdapter insertSkuDetails;
    public final EntityInsertAdapter insertSubsBenefit;
    public final DeleteStatement deleteProUsers;

    public SubscriptionDao(RoomDatabase database) {
        this.database = database;
        // These kind numbers must agree with EntityInsertAdapter: 0 for sku details, 1 for the pro
        // user and 2 for benefits.
        this.insertSkuDetails = new EntityInsertAdapter(this, database, 0);
        this.insertProUser = new EntityInsertAdapter(this, database, 1);
        this.insertSubsBenefit = new EntityInsertAdapter(this, database, 2);
        new DeleteStatement(database, 0);
        this.deleteProUsers = new DeleteStatement(database, 1);
        new DeleteStatement(database, 2);
    }

    @Override
    public final LiveData<SubscriptionEntity> getProUser() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM proUserDetails LIMIT 1", 0);
        // The LiveData runs the query again each time proUserDetails is invalidated; false means
        // the query does not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"proUserDetails"}, false, new QueryCallable(this, query, 0));
    }

    /** The stored sku details, observed: kept in step with the table. */
    public final LiveData<List<PurchaseRecord>> getSkuDetails() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM skudetails", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"skudetails"}, false, new QueryCallable(this, query, 4));
    }

    /** Whether benefits are stored for the language; null when the query gives no value. */
    public final Boolean subsBenefitExists(String language) throws Exception {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM SubsBenefitEntity WHERE language = ?)", 1);
        query.bindString(1, language);
        // Runs at once on the calling thread and returns the value, rather than observing the
        // table.
        return (Boolean) new QueryCallable(this, query, 2).call();
    }

    /** When the stored benefits of the language were last updated, or null. */
    public final Long subsBenefitUpdatedAt(String language) throws Exception {
        // The acquire size of 1 reserves the single argument slot that the next line fills.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT updatedAt FROM SubsBenefitEntity WHERE language = ?", 1);
        query.bindString(1, language);
        return (Long) new QueryCallable(this, query, 3).call();
    }
}
