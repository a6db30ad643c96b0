/*
 * Routes Rx results by an integer code fixed at construction, so one Consumer class serves as both
 * the onNext and the onError handler for ChatViewModel's subscriptions. Code 5 stores a non-empty
 * time zone list in ZDResourceUtil, and code 6 hands a list to its label setter. Code 7 checks the
 * newest chat and may queue a send through SendMessageTask. Codes the switch doesn't list, such as
 * 14, post a copy of the message list to the owner's messageData.
 */
package app.chat.ui2;

import app.util3.ClearedCallback;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import java.util.ArrayList;
import java.util.List;

import tasks.ChatDatabaseTask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ChatResultConsumer implements Consumer {
    public final int type;
    public final ChatViewModel owner;


    public ChatResultConsumer(ChatViewModel viewModel, int id) {
        type = id;
        owner = viewModel;
    }


    @Override
    public void accept(Object result) {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                // An empty list leaves whatever timeZoneList already held.
                List timeZones = (List) result;
                if (!timeZones.isEmpty()) {
                    ZDResourceUtil.timeZoneList = timeZones;
                }
                break;
            case 6:
                ZDResourceUtil.setLablesList((List) result);
                break;
            case 7:
                List<ZDMessage> data = (List<ZDMessage>)result;
                // Only the first message of the emitted list is examined, and a chat that isn't
                // submitted ends the branch.
                if(data != null && !data.isEmpty()){
                    ZDMessage message = data.get(0);
                    ZDChat chat = message.getChat();
                    if(!chat.isSubmitted()) break;
                    // Each emission gets a fresh container, which SendMessageTask disposes once it
                    // has run, so each check releases its own subscription.
                    CompositeDisposable disposable = new CompositeDisposable();

                    // The database task runs on the io scheduler, and completion comes back on the
                    // main thread, where SendMessageTask reads chatData.
                    Completable completable = Completable.fromRunnable(new ChatDatabaseTask(20, this, chat))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    Disposable observer = completable.subscribe(new SendMessageTask(this, chat, message, disposable), new ClearedCallback(this, 4));
                    // If completion has already disposed the container, add disposes the new
                    // observer at once, as CompositeDisposable does for a disposed container.
                    disposable.add(observer);
                }
                break;
            case 8:
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            default:
                List<ZDMessage> messages = (List<ZDMessage>)result;
                // The copy is an ArrayList, which ChatWindowObserver's list mode casts its input
                // to, and postValue lets this run off the main thread.
                owner.messageData.postValue(new ArrayList<>(messages));

        }
    }
}
