package app.conversation.ui;

import app.chat.ui2.ChatResultConsumer;
import app.chat.ui2.ChatViewModel;
import app.chat.ui2.ConditionalDisposeTask;

import com.zoho.desk.conversation.pojo.ZDChat;

import disposables.DisposableBag;

import mainthread.SchedulerProvider;

import observers.ResultObserver;

import operators.ObservableOp;

import reactive.RxObservable;

import schedulers.IoScheduler;

import tasks.ChatDatabaseTask;

public abstract class ChatSubmitHelper {

    /**
     * The task runs on the IO scheduler, and its result is consumed on the main thread. The
     * observer is added to the bag only after subscribing.
     */
    public static void submitChat(final ZDChat msg, final ChatViewModel submitter) {
        final DisposableBag bag = new DisposableBag(0);
        ChatDatabaseTask task = new ChatDatabaseTask(19, submitter, msg);
        RxObservable observable = new ObservableOp(task, 3).subscribeOn(IoScheduler.INSTANCE).observeOn(SchedulerProvider.mainThread());
        ResultObserver observer = new ResultObserver(new ConditionalDisposeTask(bag, 2), new ChatResultConsumer(submitter, 4));
        observable.subscribe(observer);
        bag.add(observer);
    }

}
