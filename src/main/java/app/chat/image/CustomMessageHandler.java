package app.chat.image;

import androidx.room.n0_2;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Date;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import messaging.MessageListener;

/**
 * Handles only messages whose type is "imTalk" and whose appId matches the view model's. The
 * connection callbacks do nothing.
 */
public final class CustomMessageHandler extends MessageListener {
    public final ChatViewModel viewModel;

    public CustomMessageHandler(ChatViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onMessage(Object data) {
        Hashtable<String,Object> message = (Hashtable<String,Object>) data;
        // containsKey guards a missing type. An imTalk message must also carry appId, because
        // toString is called on it directly.
        if (message.containsKey("type") && message.get("type").equals("imTalk")) {
            if (message.get("appId").toString().equals(viewModel.appId)) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("onCustomMessage : " + message.toString());
                wk.e_2 observer = new wk.e_2();
                new xk.b_2(new com.google.firebase.crashlytics.internal.common.f_2(this, 10), 3)
                        .f(qk.c_2.a())
                        .c(qk.c_2.a())
                        .d(observer);
                viewModel.disposables.a(observer);

                // Handled messages are spaced at least a second apart
                rk.b_2 timers = new rk.b_2(0);
                long now = new Date().getTime();
                // lastIndex holds the slot given to the previous message. If it was 10,000 and now
                // is 10,300, the delay is 700 and the slot becomes 11,000. If now is 12,000, the
                // delay clamps to 0.
                long delay = viewModel.lastIndex + 1000L - now;
                if (delay < 0L) {
                    delay = 0L;
                }
                // lastIndex is advanced before scheduling, so a message arriving right after
                // queues behind this one.
                viewModel.lastIndex = now + delay;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                pk.q_2 scheduler = fl.e_2.c;
                if (unit == null) {
                    throw new NullPointerException("unit is null");
                }
                if (scheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                wk.c_2 timerObserver = new wk.c_2(new n0_2(2, this, message));
                // A NullPointerException from scheduling propagates as is. Any other failure is
                // rethrown as a NullPointerException with the original as its cause.
                try {
                    xk.m_2 timer = new xk.m_2(timerObserver);
                    timerObserver.b(timer);
                    DisposableHelper.c(timer, scheduler.c(timer, delay, unit));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    qd.r_2.z0(e);
                    wl.j_2.c0(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
                timers.a(timerObserver);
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
