package com.DalnoVo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.subscriptions.SubscriptionDao;

/**
 * The subscription database's tables, in the form Room builds them for SubscriptionDatabase: the
 * pro user, the store's sku details and the subscription benefits.
 */
public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {
    private volatile SubscriptionDao subscriptionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `proUserDetails` (`productId` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `removeAdsPremium` INTEGER NOT NULL, `subStartingDate` TEXT, `lastUpdated` TEXT, PRIMARY KEY(`productId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `skudetails` (`productId` TEXT NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `price` TEXT, `priceAmountMicros` INTEGER, `priceCurrencyCode` TEXT, PRIMARY KEY(`productId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SubsBenefitEntity` (`appName` TEXT NOT NULL, `language` TEXT NOT NULL, `plans` TEXT, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`language`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `proUserDetails`");
                db.execSQL("DROP TABLE IF EXISTS `skudetails`");
                db.execSQL("DROP TABLE IF EXISTS `SubsBenefitEntity`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "subscription-database-1", "subscription-database-1");
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "proUserDetails", "skudetails", "SubsBenefitEntity");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `proUserDetails`");
            db.execSQL("DELETE FROM `skudetails`");
            db.execSQL("DELETE FROM `SubsBenefitEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SubscriptionDao subscriptionDao() {
        if (subscriptionDao == null) {
            synchronized (this) {
                if (subscriptionDao == null) {
                    subscriptionDao = new SubscriptionDao(this);
                }
            }
        }
        return subscriptionDao;
    }
}
