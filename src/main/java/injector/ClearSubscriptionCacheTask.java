package injector;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.subscriptions.SubscriptionDao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that removes the stored pro user, so premium ends.
 */
public final class ClearSubscriptionCacheTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Injector repository;

    public ClearSubscriptionCacheTask(Injector repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearSubscriptionCacheTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearSubscriptionCacheTask(repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SubscriptionDao dao = (SubscriptionDao) repository.dataSource;
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteProUsers.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            dao.deleteProUsers.release(statement);
        }
        return Unit.INSTANCE;
    }
}
