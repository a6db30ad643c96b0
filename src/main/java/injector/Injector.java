package injector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o0_2;

import java.util.List;

import app.billing2.PurchaseRecord;
import app.billing2.SubscriptionEntity;
import data.subscriptions.SubscriptionDao;
import data.subscriptions.SubscriptionDaoBase;

/**
 * The subscription repository: the database's access object, the app's language and the stored
 * pro user, which it keeps observed so that state() always holds the latest row (or null).
 */
public final class Injector {
    public final SubscriptionDaoBase dataSource;
    public final String language;
    private final o0_2<SubscriptionEntity> subscriptionLiveData = new o0_2<>();

    public Injector(SubscriptionDao dao, String language) {
        this.dataSource = dao;
        this.language = language;
        dao.getProUser().observeForever(subscriptionLiveData::k);
    }

    public o0_2<SubscriptionEntity> getSubscriptionLiveData() {
        return subscriptionLiveData;
    }

    /** The plans on sale: the stored sku details, observed. */
    public LiveData<List<PurchaseRecord>> getPlans() {
        return ((SubscriptionDao) dataSource).getSkuDetails();
    }

    public o0_2<SubscriptionEntity> state() {
        return subscriptionLiveData;
    }
}
