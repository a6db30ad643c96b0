/*
 * Runs one of several delayed jobs on a Timer thread, with action choosing the job and target cast
 * to the type that job needs. Action 0 retries the chat connection through ChatConnector's shared
 * state, 1 starts an ArticleTask, and 2 hands work to a ChatFragment's UI thread.
 */
package app.livechat.core;

import com.zoho.livechat.android.comm.LiveChatAdapter;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import java.util.TimerTask;

import app.chat.transfer.ArticleTask;
import app.chat.transfer.ChatState;
import app.chat.ui3.BackgroundTask;
import app.chat.ui3.ChatFragment;
import app.chat2.ChatMessageHandler;
import app.timer.TimerController;

public final class DelayedActionTask extends TimerTask {
    public int action;
    public final Object target;

    public DelayedActionTask(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    public DelayedActionTask(TimerController timerController) {
        this(timerController, 3);
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                try {
                    ChatConnector.socket.reconnect(ChatConnector.pendingUrl, ChatConnector.pendingToken);
                    boolean debug = ChatState.debugEnabled;
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                }
                // retryCount stops at 4: 3 becomes 4, 4 stays 4. If status is still not CONNECTED
                // right after the call, the ChatMessageHandler target schedules another try.
                int count = ChatConnector.retryCount;
                if (count < 4) {
                    ChatConnector.retryCount = count + 1;
                }
                if (ChatConnector.status != LiveChatAdapter.Status.CONNECTED) {
                    ((ChatMessageHandler) obj).scheduleReconnect();
                    return;
                }
                return;
            case 1:
                new ArticleTask(((SalesIQActivity) obj).m, 2).start();
                return;
            case 2:
                ((ChatFragment) obj).getActivity().runOnUiThread(new BackgroundTask(this, 0));
                return;
            default:
                return;
        }
    }
}
