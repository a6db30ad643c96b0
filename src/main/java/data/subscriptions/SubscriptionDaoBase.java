package data.subscriptions;

import androidx.lifecycle.LiveData;

import app.billing2.SubscriptionEntity;

/**
 * The subscription database's access object: the stored pro user (table proUserDetails).
 */
public interface SubscriptionDaoBase {
    LiveData<SubscriptionEntity> getProUser();
}
