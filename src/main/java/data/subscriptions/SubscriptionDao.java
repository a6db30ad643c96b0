package data.subscriptions;

import androidx.room.e0_2;

import analytics.Analytics;

public final class SubscriptionDao implements SubscriptionDaoBase {
    public final Analytics converter = new Analytics(5);
    public final e0_2 database;
    public final EntityInsertAdapter insertProUser;
    public final EntityInsertAdapter insertSkuDetails;
    public final EntityInsertAdapter insertSubsBenefit;
    public final DeleteStatement deleteProUsers;

    /**
     * The kinds passed here must match the cases in EntityInsertAdapter and DeleteStatement: 0 for
     * sku details, 1 for pro user, 2 for benefits.
     */
    public SubscriptionDao(e0_2 database) {
        this.database = database;
        this.insertSkuDetails = new EntityInsertAdapter(this, database, 0);
        this.insertProUser = new EntityInsertAdapter(this, database, 1);
        this.insertSubsBenefit = new EntityInsertAdapter(this, database, 2);
        new DeleteStatement(database, 0);
        this.deleteProUsers = new DeleteStatement(database, 1);
        new DeleteStatement(database, 2);
    }
}
