/*
 * Holds the chat screen's state. The constructor subscribes to the data source's message and
 * last-chats streams, and ChatResultConsumer turns their results into messageData, the full list,
 * and through SendMessageTask into chatData, one submitted message. insertChats and updateChats
 * run one-off database work as Completables, each with its own container that
 * ConditionalDisposeTask disposes on completion.
 */
package app.chat.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dispatch2.TaskRunnable;

import com.zoho.desk.conversation.database.ZDChatLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import chatui.ChatActionHandler;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;

import tasks.ChatDatabaseTask;



public final class ChatViewModel extends ViewModel implements ChatActionHandler {
    public long latestIndex = -1;
    /** The index of the audio or file message whose player was last started. */
    public long playingIndex = -1;
    public CompositeDisposable disposables = new CompositeDisposable();
    public final ZDChatLocalDataSource dataSource;
    /**
     * Receives ArrayList copies of the message list, posted from ChatResultConsumer's default
     * branch.
     */
    public final MutableLiveData messageData = new MutableLiveData();
    /**
     * Holds one ZDMessage posted by SendMessageTask, which ChatWindowObserver sets back to null
     * after handling it.
     */
    public final MutableLiveData chatData = new MutableLiveData();

    public void insertChats(ArrayList data){
        CompositeDisposable disposable = new CompositeDisposable();

        // Both subscribeOn and observeOn use io, so the completion action also runs off the main
        // thread, and errors go to ChatResultConsumer code 10.
        Completable completable = Completable.fromRunnable(new ChatDatabaseTask(21, this, data))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        Disposable observer = completable.subscribe(new ConditionalDisposeTask(disposable, 3), new ChatResultConsumer(this, 10));
        disposable.add(observer);
    }

    public void updateChats(ArrayList data1, ArrayList data){
            CompositeDisposable disposable = new CompositeDisposable();

            // Completion is delivered on the main thread, and this per-call container is separate
            // from disposables, so onCleared does not dispose it.
            Completable completable = Completable.fromRunnable(new TaskRunnable(this, data1, data, 23, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Disposable observer = completable.subscribe(new ConditionalDisposeTask(disposable, 0), new ChatResultConsumer(this, 2));
            disposable.add(observer);

    }


    /** An answer picked on a card: the chats and layouts are stored as updateChats stores them. */
    @Override
    public void onChatsUpdated(List<ZDChat> chats, List<ZDLayoutDetail> layouts) {
        // chats become the first argument and layouts the second, both copied because updateChats
        // takes ArrayList.
        updateChats(new ArrayList(chats), new ArrayList(layouts));
    }

    public ChatViewModel(ZDChatLocalDataSource dataSource, String thirdPartyId, String key){
        this.dataSource = dataSource;
        // The container from the field initializer is disposed and replaced before anything is
        // added, so both streams share the new one.
        if (!disposables.isDisposed()) disposables.dispose();
        disposables = new CompositeDisposable();
        // Message lists go to code 14, which falls to ChatResultConsumer's default branch, and
        // errors go to code 0.
        disposables.add(dataSource.getMessages(thirdPartyId, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatResultConsumer(this, 14),
                        new ChatResultConsumer(this, 0)));
        // distinctUntilChanged drops a list equal to the previous one, so code 7 doesn't repeat
        // its send check for unchanged data.
        disposables.add(dataSource.getLastChats(thirdPartyId, key).distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatResultConsumer(this, 7),
                        new ChatResultConsumer(this, 8)));
    }

    @Override
    public final void onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
