/*
 * A Runnable that carries one payload and an integer kind chosen at construction. run() switches
 * on the kind, casts the payload to the type that branch expects, and does one short job. These
 * jobs include restarting a chat idle timer, starting a session task, updating playback progress,
 * replaying a delayed incoming message, refreshing the launcher and closing streams. A kind paired
 * with the wrong payload type fails with a ClassCastException. ClickAction builds kind 1 with
 * itself as payload and submits it to a thread pool.
 */
package app.chat.ui3;

import android.content.Intent;
import android.content.SharedPreferences;

import com.zoho.livechat.android.listeners.FAQCategoryListener;

import java.io.IOException;
import java.util.Hashtable;

import image.cache.AppContext;
import model.ChatSession;
import model.MessageExtras;
import app.livechat.core.DelayedActionTask;
import utils.ChatUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.grpc.f_2;
import io.grpc.okhttp.c_2;
import io.grpc.okhttp.r_2;
import livechat.LiveChatHelper;
import app.chat.messages.ProgressUpdater2;
import network.SessionTask;
import chat.network.WaitTask;

import reactive.CompletionNotifier;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import concurrency.threads.ChatAdapter;
import app.chat.transfer.ChatState;
import app.chat.transfer.PlaybackState;
import app.chat.transfer.PositionCache;
import util.StringUtils;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(); each value expects its own payload type.
     */
    public final int kind;
    public final Object payload;

    public BackgroundTask(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        boolean z = true;
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                // The payload's target must be a ChatFragment; the timer restarts from the time
                // elapsed since the stored moment.
                DelayedActionTask delayedActionTask = (DelayedActionTask) obj;
                ChatFragment chatFragment = (ChatFragment) delayedActionTask.target;
                long elapsed = LiveChatHelper.elapsedSinceStoredTime();
                ChatSession chatSession = ((ChatFragment) delayedActionTask.target).chat;
                // The duration is the product of timerValue and timerFactor passed through
                // ChatUtils.toInt; for example, 2 and 60 give ChatUtils.toInt(120).
                chatFragment.startIdleTimer(ChatUtils.toInt(chatSession.timerValue * chatSession.timerFactor), elapsed);
                return;
            case 1:
                // Chat mode 2 starts a SessionTask for the chat's session; any other mode starts a
                // WaitTask with the flag false.
                if (((ClickAction) obj).host.chat.mode == 2) {
                    SessionTask sessionTask = new SessionTask();
                    sessionTask.sessionId = ((ClickAction) obj).host.chat.sessionId;
                    sessionTask.start();
                    return;
                }
                new WaitTask(((ClickAction) obj).host.chat.sessionId, false).start();
                return;
            case 2:
                // No URL, or a URL with no entry, skips the progress update. The flag passed is true
                // only when no player exists, and in that case currentUrl is then cleared.
                ProgressUpdater2 progressUpdater2 = PlaybackState.currentUrl == null ? null : (ProgressUpdater2) PositionCache.lengths.get(PlaybackState.currentUrl);
                if (progressUpdater2 != null) {
                    progressUpdater2.updateProgress(PositionCache.getPosition(PlaybackState.currentUrl), PlaybackState.player != null ? false : z);
                }
                if (PlaybackState.player == null) {
                    PlaybackState.currentUrl = null;
                    return;
                }
                return;
            case 3:
                Hashtable hashtable = (Hashtable) obj;
                // Resolves the chat from the chid entry; an unknown chat ends the task with
                // nothing done.
                ChatSession chat = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(hashtable.get("chid"))));
                if (chat != null) {
                    String sender = ChatUtils.asString(hashtable.get("sender"));
                    String displayName = ChatUtils.asString(hashtable.get("dname"));
                    long time = StringUtils.getLong(hashtable, "time");
                    // A message without a meta entry, or with a null one, gets no dispatch.
                    if (hashtable.containsKey("meta")) {
                        Hashtable meta = (Hashtable) hashtable.get("meta");
                        if (meta != null) {
                            MessageExtras messageExtras = new MessageExtras(meta);
                            // Converts seconds to milliseconds, so delaySeconds 3 gives 3000; a
                            // zero or negative result goes straight to the dispatch in the else
                            // branch.
                            int delay = messageExtras.delaySeconds * 1000;
                            if (delay > 0) {
                                // Inserts the message, then broadcasts a refreshchatlist notice
                                // with the chat id so receivers of receivelivechat can refresh
                                // during the wait.
                                ChatUtils.insertMessage(chat.convId, chat.chatId, time, sender, displayName, messageExtras, true);
                                Intent intent = new Intent("receivelivechat");
                                intent.putExtra("message", "refreshchatlist");
                                intent.putExtra("chid", chat.chatId);
                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                                try {
                                    // Blocks the thread running this task for the whole delay; an
                                    // interrupt only ends the sleep early, because the catch reads
                                    // a flag and does nothing else.
                                    Thread.sleep(delay);
                                } catch (InterruptedException e) {
                                    boolean debug = ChatState.debugEnabled;
                                }
                                // After the wait, the entry for this chat is removed before the
                                // message is dispatched.
                                ChatUtils.removeMessage(chat.chatId);
                                int messageType = ChatUtils.toInt(hashtable.get("mtype"));
                                // mtype 12, or an operation_user key in meta, goes to the operator
                                // handler; mtype 20 goes to the info handler; any other type goes
                                // to neither.
                                if (messageType == 12 || meta.containsKey("operation_user")) {
                                    // The getClass result is discarded; the call throws only if
                                    // retryThread is null.
                                    LiveChatHelper.retryThread.getClass();
                                    ChatAdapter.handleOperatorMessage(hashtable);
                                } else if (messageType == 20) {
                                    LiveChatHelper.retryThread.getClass();
                                    ChatAdapter.handleInfoMessage(hashtable);
                                }
                                try {
                                    // Pauses again for half the delay after dispatch, using
                                    // integer division, so 3000 becomes 1500.
                                    Thread.sleep(delay / 2);
                                } catch (InterruptedException e) {
                                    boolean debug = ChatState.debugEnabled;
                                }
                            } else {
                                // Same dispatch as the delayed branch, done at once with no
                                // insert, broadcast or sleep.
                                int messageType = ChatUtils.toInt(hashtable.get("mtype"));
                                if (messageType == 12 || meta.containsKey("operation_user")) {
                                    LiveChatHelper.retryThread.getClass();
                                    ChatAdapter.handleOperatorMessage(hashtable);
                                } else if (messageType == 20) {
                                    LiveChatHelper.retryThread.getClass();
                                    ChatAdapter.handleInfoMessage(hashtable);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 4:
                // Records that the categories call happened; apply writes asynchronously, so the
                // listener below may run before the value reaches storage.
                SharedPreferences.Editor edit = f_2.I().edit();
                edit.putBoolean("CATEGORIES_API_CALLED", true);
                edit.apply();
                ((FAQCategoryListener) ((ChatAdapter) obj).listener).onSuccess(ChatUtils.getFaqCategories());
                return;
            case 5:
                // Refreshes the launcher only when f_2.l is set, whereas kind 6 refreshes it
                // unconditionally.
                if (f_2.l) {
                    AppContext.chatNotificationChannel.refreshLauncher();
                    return;
                }
                return;
            case 6:
                AppContext.chatNotificationChannel.refreshLauncher();
                return;
            case 7:
                ImageLoader imageLoader = (ImageLoader) obj;
                // Clears the memory cache before stopping the loader.
                imageLoader.clearMemoryCache();
                imageLoader.stop();
                return;
            case 8:
                c_2 sink = (c_2) obj;
                try {
                    // Three steps follow, each with its own IOException catch that reports to f's
                    // q, so a failure in one still lets the later closes run; this first step runs
                    // only when k exists and d.d is positive.
                    if (sink.k != null && sink.d.d > 0) {
                        sink.k.q(sink.d, sink.d.d);
                    }
                } catch (IOException e) {
                    ((r_2) sink.f).q(e);
                }
                // The getClass result is discarded; the call throws only if d is null.
                sink.d.getClass();
                try {
                    if (sink.k != null) {
                        sink.k.close();
                    }
                } catch (IOException e) {
                    ((r_2) sink.f).q(e);
                }
                try {
                    if (sink.l != null) {
                        sink.l.close();
                        return;
                    }
                    return;
                } catch (IOException e) {
                    ((r_2) sink.f).q(e);
                    return;
                }
            case 9:
                ((r_2) obj).getClass();
                ((r_2) obj).o.execute(((r_2) obj).t);
                // While k is held, D is set to Integer.MAX_VALUE and u() is called, so other code
                // synchronized on k sees both together.
                synchronized (((r_2) obj).k) {
                    r_2 transport = (r_2) obj;
                    transport.D = Integer.MAX_VALUE;
                    transport.u();
                }
                ((r_2) obj).getClass();
                return;
            default:
                ((CompletionNotifier) obj).observer.onComplete();
                return;
        }
    }
}
