/*
 * Holds the carousel's LiveData and runs chat storage work in the background. onChatsUpdated
 * copies its lists and calls loadChats. loadChats runs a task on the io scheduler and tracks the
 * subscription in a per-call bag, kept inside a shared disposable set that is cleared with the
 * view model.
 */
package app.carousel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.n0_2;

import com.zoho.desk.conversation.database.ZDChatLocalDataSource;

import java.util.ArrayList;
import java.util.List;

import chatui.ChatActionHandler;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import tasks.CallableTask;

public final class CarouselViewModel extends ViewModel implements ChatActionHandler {

    public final ZDChatLocalDataSource dataSource;
    public final CompositeDisposable disposables;
    /**
     * Each image page sets it to its message's layouts, and those pages observe it.
     */
    public final MutableLiveData messageData;
    public final MutableLiveData statusData;
    /**
     * Receives the first item of a non-empty list posted by the kind-0 ChatAttachmentsConsumer.
     */
    public final MutableLiveData chatData;

    /**
     * Runs the CallableTask on the io scheduler and ends on the main thread. The subscription is
     * added to a new bag.
     */
    public final void loadChats(ArrayList chats, ArrayList layouts) {
        CompositeDisposable bag = new CompositeDisposable();
        Completable observeOn = Completable.fromCallable(
                new CallableTask(this, chats, layouts, 22, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The error consumer is kind 2, whose accept has no action, so a failed task ends without
        // updating any LiveData.
        Disposable observer = observeOn.subscribe(new n0_2(4, this, bag),
                new ChatAttachmentsConsumer(this, 2));
        bag.add(observer);
        disposables.add(bag);
    }

    public CarouselViewModel(ZDChatLocalDataSource zDChatLocalDataSource) {
        this.disposables = new CompositeDisposable();
        this.messageData = new MutableLiveData();
        this.statusData = new MutableLiveData();
        this.chatData = new MutableLiveData();
        this.dataSource = zDChatLocalDataSource;
    }

    @Override
    protected void onCleared() {
        // Clearing disposes each per-call bag and so every subscription still running.
        disposables.clear();
        super.onCleared();
    }

    /** A layout picked on a carousel card: its chat and layouts are stored like a loaded page. */
    @Override
    public void onChatsUpdated(List chats, List layouts) {
        loadChats(new ArrayList(chats), new ArrayList(layouts));
    }
}
