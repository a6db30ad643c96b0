package injector;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.billing2.SubscriptionEntity;

import com.DalnoVo.SubscriptionDatabase;

import data.subscriptions.SubscriptionDao;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stored pro user is what premium is read from: a row written as SaveSubscriptionToDb writes it
 * reaches the repository's state, and clearing the cache removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStoreTest {
    @Test
    public void proUserRowDrivesTheRepositoryStateUntilCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SubscriptionDatabase database = Room.databaseBuilder(context, SubscriptionDatabase.class, "DalnoVo")
                .allowMainThreadQueries().build();
        SubscriptionDao dao = database.subscriptionDao();
        Injector repository = new Injector(dao, "EN");

        SubscriptionEntity paid = new SubscriptionEntity("order-1", false, false, null, null);
        paid.premium = true;
        paid.subStartingDate = new Date();
        database.runInTransaction(() -> dao.insertProUser.insert(paid));
        awaitState(repository, true);
        assertTrue(repository.state().d().premium);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new ClearSubscriptionCacheTask(repository, null).invokeSuspend(kotlin.Unit.INSTANCE));
        awaitState(repository, false);
        assertNull(repository.state().d());
        assertFalse(database.query("SELECT * FROM proUserDetails", null).moveToFirst());
        database.close();
    }

    /** Room answers the observed query on its own executor, then posts to the main looper. */
    private static void awaitState(Injector repository, boolean present) throws InterruptedException {
        for (int i = 0; i < 400 && (repository.state().d() != null) != present; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
