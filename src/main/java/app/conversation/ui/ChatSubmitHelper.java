/*
 * Submits a chat by running a ChatDatabaseTask for it on the RxJava io scheduler and delivering
 * completion or error back on the Android main thread, so callers need no threading of their own.
 */
package app.conversation.ui;

import app.chat.ui2.ChatResultConsumer;
import app.chat.ui2.ChatViewModel;
import app.chat.ui2.ConditionalDisposeTask;

import com.zoho.desk.conversation.pojo.ZDChat;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tasks.ChatDatabaseTask;

public abstract class ChatSubmitHelper {

    public static void submitChat(final ZDChat msg, final ChatViewModel submitter) {
        // Each call gets its own CompositeDisposable, which holds the subscription and is also
        // passed to the completion handler.
        final CompositeDisposable bag = new CompositeDisposable();
        ChatDatabaseTask task = new ChatDatabaseTask(19, submitter, msg);
        Completable observable = Completable.fromRunnable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = observable.subscribe(new ConditionalDisposeTask(bag, 2), new ChatResultConsumer(submitter, 4));
        bag.add(observer);
    }

}
