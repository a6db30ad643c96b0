/*
 * Listens on the messaging channel and reacts only to "imTalk" messages whose appId matches the
 * view model's. Each matching message is logged and starts a task on the main thread. A
 * main-thread timer is then scheduled, with a delay that keeps handled messages at least one
 * second apart by advancing viewModel.lastIndex. The connection lifecycle callbacks do nothing.
 */
package app.chat.image;

import androidx.room.n0_2;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import messaging.MessageListener;

public final class CustomMessageHandler extends MessageListener {
    public final ChatSessionViewModel viewModel;

    public CustomMessageHandler(ChatSessionViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onMessage(Object data) {
        Hashtable<String,Object> message = (Hashtable<String,Object>) data;
        // Messages without a "type" key, of another type, or from another app are dropped. Once
        // the type matches, an appId entry is assumed present, since toString is called on it.
        if (message.containsKey("type") && message.get("type").equals("imTalk")) {
            if (message.get("appId").toString().equals(viewModel.appId)) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("onCustomMessage : " + message.toString());
                Disposable observer = Completable.fromRunnable(new com.google.firebase.crashlytics.internal.common.f_2(this, 10))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
                viewModel.disposables.add(observer);

                // Handled messages are spaced at least a second apart
                long now = new Date().getTime();
                // lastIndex holds the time of the last scheduled slot. Example: with the last slot
                // at 10,000 ms and now at 10,300, delay is 700, so this message runs at 11,000.
                // With now at 12,500, the delay of -1,500 is clamped to 0.
                long delay = viewModel.lastIndex + 1000L - now;
                if (delay < 0L) {
                    delay = 0L;
                }
                // The new slot is never earlier than one second after the previous one, so three
                // messages arriving at the same instant t run at t, t+1000 and t+2000.
                viewModel.lastIndex = now + delay;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // On the main thread, as the -1 above, so the slot's index always comes after it
                // (a -1 last would skip the fetch the message asks for).
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The timer's action gets this handler and the message. Its disposable joins the
                // view model's disposables with the other subscriptions.
                Disposable timerObserver = Completable.timer(delay, unit, scheduler).subscribe(new n0_2(2, this, message));
                viewModel.disposables.add(timerObserver);
            }
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onClose() {
    }
}
