/*
 * Abstract Room database whose only member hands out the SubscriptionDao.
 */
package com.DalnoVo

import androidx.room.RoomDatabase
import data.subscriptions.SubscriptionDao

abstract class SubscriptionDatabase : RoomDatabase() {
    abstract fun subscriptionDao(): SubscriptionDao

}
