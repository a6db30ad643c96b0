package app.carousel;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.o0_2;
import androidx.room.n0_2;

import com.zoho.desk.conversation.database.ZDChatLocalDataSource;

import java.util.ArrayList;

import observers.ResultObserver;
import rx.DisposableBag;
import rxcore.RxObservable;
import rxops.ObservableOp;
import schedulers.IoScheduler;
import tasks.CallableTask;
import uithread.SchedulerProvider;

/**
 * Shared carousel state. CarouselImageFragment obtains it through the host activity, so every page
 * sees the same messageData.
 */
public final class CarouselViewModel extends j1_2 {

    public final ZDChatLocalDataSource dataSource;
    public final DisposableBag disposables;
    public final o0_2 messageData;
    public final o0_2 statusData;
    public final o0_2 chatData;

    /**
     * Runs the CallableTask on IoScheduler and delivers its result on the scheduler from
     * SchedulerProvider. The observer is added to a new DisposableBag.
     */
    public final void loadChats(ArrayList arrayList, ArrayList arrayList2) {
        DisposableBag bag = new DisposableBag(0);
        RxObservable observeOn = new ObservableOp(
                new CallableTask(this, arrayList, arrayList2, 22, 0), 3)
                .subscribeOn(IoScheduler.INSTANCE)
                .observeOn(SchedulerProvider.get());
        ResultObserver observer = new ResultObserver(new n0_2(4, this, bag),
                new ChatAttachmentsConsumer(this, 2));
        observeOn.subscribe(observer);
        bag.add(observer);
    }

    public CarouselViewModel(ZDChatLocalDataSource zDChatLocalDataSource) {
        this.disposables = new DisposableBag(0);
        this.messageData = new o0_2();
        this.statusData = new o0_2();
        this.chatData = new o0_2();
        this.dataSource = zDChatLocalDataSource;
    }

}
