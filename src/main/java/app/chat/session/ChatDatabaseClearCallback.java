/*
 * Wraps another ZDClearDataInterface. Failures go straight to it, while success starts clearing
 * the chat database on the IO scheduler and delivers results on the Android main thread.
 */
package app.chat.session;

import androidx.room.n0_2;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.livechat.database.ZDGCDatabase;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface;

import tasks.ChatDatabaseTask;

import app.util3.ClearedCallback;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ChatDatabaseClearCallback implements ZDClearDataInterface {

    public final ZDClearDataInterface delegate;

    public ChatDatabaseClearCallback(ZDClearDataInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClearedSuccess() {
        ZDGCDatabase chatDatabase = ZDGCDatabase.getInstance(ZDChatSDK.getInstance().context);
        CompositeDisposable disposableBag = new CompositeDisposable();
        // The task gets this callback and the database instance fetched just above from the chat
        // SDK's context.
        ChatDatabaseTask databaseTask = new ChatDatabaseTask(17, this, chatDatabase);
        // Runs the database cleanup off the calling thread and keeps the subscription in the bag
        Completable clearTask = Completable.fromRunnable(databaseTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // subscribe returns at once because the work runs on an IO thread. Both handlers receive
        // this callback, and the first also receives the disposable bag.
        Disposable observer = clearTask.subscribe(new n0_2(1, this, disposableBag), new ClearedCallback(this, 0));
        disposableBag.add(observer);
        // This line is logged right after subscribing, before the background cleanup has
        // necessarily finished.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("DataBase Cleared");
    }

    @Override
    public final void onFailed(Throwable throwable) {
        delegate.onFailed(throwable);
    }
}
