/*
 * Handles live-chat connection events and server messages, and also holds several unrelated static
 * helpers. A handler's int type picks its role: each interface method switches on it, so one
 * instance acts only in the branch its value selects. With type 7 it reacts to socket connect and
 * disconnect and to typed server messages. With other values it handles proactive and tracking
 * messages and reconnects TrackingConnection. Both paths update the chats and messages providers,
 * shared preferences and static connection state in ChatConnector, TrackingConnection and
 * LiveChatHelper, then post "receivelivechat" local broadcasts so open screens refresh.
 * onDisconnected starts reconnection through scheduleReconnect, and onConnected cancels it and
 * resets the retry counters.
 */
package app.chat2;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;
import com.pelteno.recover.deleted.messages.db.RecoveryDatabase;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DeskLabelTextSpinner;
import com.zoho.livechat.android.comm.LiveChatAdapter;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.salesiqembed.android.tracking.UTSAdapter;

import io.grpc.f_2;
import io.grpc.internal.k4_2;
import io.grpc.internal.l0_2;
import io.grpc.internal.n5_2;
import io.grpc.internal.p1_2;

import app.imageaware.ChatTransport;
import app.imageaware.ImageAware;
import image.BitmapCallback;
import func.Filter2;
import callback.MessageCallback;
import utils.ChatUtils;
import common.CommonUtils;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import app.support.StringExtKt;
import image.cache.AppContext;
import image.cache.ChatConstants;
import image.cache.ChatInfo;
import image.cache.ChatTitle;
import image.cache.QueuedChats;
import providers.ChatsProvider;
import providers.MessagesProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.ui3.BackgroundTask;
import app.chat.events.ChatEventReceiver;
import app.chat.transfer.ChatState;
import app.chat.transfer.RetryTask;
import app.livechat.core.ChatConnector;
import app.livechat.core.DelayedActionTask;
import app.livechat.TrackingConnection;
import app.conversation.ExecutorFactory;
import concurrency.threads.ChatAdapter;
import livechat.LiveChatHelper;
import app.util2.StateHolder;
import app.auth.AuthToken;
import app.coroutines.Logging;
import app.proto.AccountsUrls;
import chat.network.ChatRequestThread;
import chat.network.WaitTask;
import views.ViewUtils;
import markdown.MarkdownFormatter;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.reflect.KVariance;

/**
 * One instance serves one role, chosen by type when it is built. Each overridden method switches
 * on that value, and any value without its own case falls to the default branch. So a handler for
 * one purpose still answers every interface with some behaviour.
 */
public final class ChatMessageHandler implements MessageCallback, BitmapCallback, l0_2, n5_2, Filter2 {
    /**
     * Static slot for a shared handler, so other code can reach one without keeping a reference.
     * Nothing in this class assigns it.
     */
    public static ChatMessageHandler instance;
    /**
     * Role selector read by every switch here. Cases exist for 7 (chat connection and messages),
     * 13 and 17 (toString) and 15 (e). Any other value, such as the 8 given by the no-argument
     * constructor, takes the default branch everywhere.
     */
    public int type;

    /**
     * Stores the role unchanged and accepts any int; the two-argument constructor filters its
     * value first.
     */
    public ChatMessageHandler(int i2) {
        this.type = i2;
    }

    /**
     * Opens the send-message screen so that its result returns to the caller. The caller's
     * onActivityResult must match request code 1003.
     */
    public static void startSendMessageForResult(Activity context, boolean homeIsBackStack) {
        Intent intent = new Intent(context, SendMessageActivity.class);
        // Exactly two extras are packed, and bundleOf turns each Pair into a bundle key and value.
        Pair[] extras = new Pair[2];
        // The request code also travels as an extra, so the opened screen can read which code it
        // was started with.
        extras[0] = new Pair("EXTRA_FOR_RESULT_REQUEST_CODE", Integer.valueOf(1003));
        // Passed through as given; the flag only reaches the opened screen.
        extras[1] = new Pair("EXTRA_HOME_IS_BACK_STACK", Boolean.valueOf(homeIsBackStack));
        Intent openIntent = intent.putExtras(BundleKt.bundleOf(extras));
        // The code passed here, 1003, is the same value stored in the extra, so the result comes
        // back under it.
        context.startActivityForResult(openIntent, 1003);
    }

    /**
     * Valid element indexes run from 0 to size minus 1. For example, index 3 with size 3 throws
     * "index: 3, size: 3".
     */
    public static void checkElementIndex(int i2, int i3) {
        if (i2 < 0 || i2 >= i3) {
            throw new IndexOutOfBoundsException(StringExtKt.concatIntStringInt("index: ", i2, ", size: ", i3));
        }
    }

    /**
     * Unlike checkElementIndex, index equal to size passes, because a position may sit just after
     * the last element. Index 3 with size 3 passes; 4 throws.
     */
    public static void checkPositionIndex(int i2, int i3) {
        if (i2 < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException(StringExtKt.concatIntStringInt("index: ", i2, ", size: ", i3));
        }
    }

    /**
     * Checks a half-open range from i2 to i3 inside a sequence of length i4. The bounds test comes
     * first, so (-1, 9, 5) reports IndexOutOfBounds even though from is below to as well.
     */
    public static void checkRangeIndexes(int i2, int i3, int i4) {
        // A negative start or an end past the size is an out-of-bounds error; an end equal to size
        // is allowed.
        if (i2 < 0 || i3 > i4) {
            throw new IndexOutOfBoundsException(StringExtKt.appendMixed("fromIndex: ", i2, ", toIndex: ", i3, ", size: ").append(i4).toString());
        } else if (i2 > i3) {
            throw new IllegalArgumentException(StringExtKt.concatIntStringInt("fromIndex: ", i2, " > toIndex: ", i3));
        }
    }

    /**
     * Builds a projection with no in or out variance, the form used for a plain type argument such
     * as String in List<String>.
     */
    public static KTypeProjection invariantProjection(KType type) {
        return new KTypeProjection(KVariance.INVARIANT, type);
    }

    /**
     * Handles a proactive or tracking message whose operation code is under "o" and payload under
     * "d". Codes 0 and 1 end a proactive chat or clear an executed trigger. Code 100 stores a new
     * proactive chat and may notify. Code 2, a null payload or a null TrackingConnection.listener
     * leaves the other codes with no effect.
     */
    private static void handleProactiveMessage(Hashtable hashtable) {
        try {
            // Without an operation code the message is ignored entirely.
            if (hashtable.containsKey("o")) {
                // The code must be an Integer; any other type throws ClassCastException, which the
                // outer catch rethrows.
                int operation = (Integer) hashtable.get("o");
                Hashtable data = (Hashtable) hashtable.get("d");
                // Codes 0 and 1 go to the else branch, which tolerates a null payload only as far
                // as its callees allow.
                if (operation != 0 && operation != 1) {
                    // All three conditions must hold. For example, code 100 with a payload is
                    // handled only while a listener is set.
                    if (data != null && operation != 2 && TrackingConnection.listener != null) {
                        ViewUtils.updateEmbedData(data);
                        // Only code 100 builds a chat; other qualifying codes update embed data
                        // and may run triggers.
                        if (operation == 100) {
                            String wmsChatId = ChatUtils.toStringValue(data.get("wms_chat_id"));
                            String chatId = ChatUtils.toStringValue(data.get("chid"));
                            String text = ChatUtils.toStringValue(data.get("msg"));
                            String messageId = ChatUtils.toStringValue(data.get("msgid"));
                            // Both ids are written before any database work, so they remain stored
                            // even if the later try block fails.
                            SharedPreferences.Editor edit = f_2.I().edit();
                            edit.putString("proactive_received_msgid", messageId);
                            edit.putString("proactive_chid", chatId);
                            edit.apply();
                            // Each optional key yields null when absent. department goes through
                            // toStringValue, while the attender fields are cast and must already
                            // be Strings.
                            String department = data.containsKey("department") ? ChatUtils.toStringValue(data.get("department")) : null;
                            String attenderId = data.containsKey("attender") ? (String) data.get("attender") : null;
                            String attenderName = data.containsKey("attendername") ? (String) data.get("attendername") : null;
                            String attenderEmail = data.containsKey("attenderemail") ? (String) data.get("attenderemail") : null;
                            String imageKey = data.containsKey("image_fkey") ? ChatUtils.toStringValue(data.get("image_fkey")) : null;
                            // Every provider call in this branch goes through the application's
                            // resolver, so no activity is needed.
                            ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                            // A stored chat with the same id is cleared first, so the proactive
                            // chat starts with no old messages.
                            ChatSession existing = ChatUtils.getChat(chatId);
                            if (existing != null) {
                                Uri chatsUri = ChatsProvider.CONTENT_URI;
                                String[] args = {existing.chatId};
                                CursorUtility.a(contentResolver, chatsUri, "CHATID =? ", args);
                                Uri messagesUri = MessagesProvider.CONTENT_URI;
                                // Removes every message row of the old chat.
                                contentResolver.delete(messagesUri, "CHATID=?", new String[]{existing.chatId});
                                // Tells observers of the messages URI to reload.
                                contentResolver.notifyChange(messagesUri, null);
                            }
                            // quotes are doubled so the id stays inside the SQL literal
                            String escapedChatId = chatId != null ? chatId.replace("'", "''") : null;
                            String query = android.support.v4.media.session.a_2.j("SELECT * FROM SIQ_CONVERSATIONS WHERE CHATID = '", escapedChatId, "'");
                            Cursor cursor = null;
                            try {
                                CursorUtility utility = CursorUtility.INSTANCE;
                                // The cursor is opened inside try, so the finally block closes it
                                // on success and on failure.
                                cursor = CursorUtility.d(query);
                                ChatSession chatSession;
                                // An existing conversation row is reused and refreshed; otherwise
                                // a new session is built from the payload.
                                if (cursor.moveToFirst()) {
                                    chatSession = new ChatSession(cursor);
                                    chatSession.department = department;
                                    chatSession.attenderName = attenderName;
                                    // Status 7 is listed as "PROACTIVE" in the status-name table
                                    // that handleMessage uses.
                                    chatSession.status = 7;
                                    // The reused row loses its visitor id, unlike the new-session
                                    // branch, which never sets one.
                                    chatSession.visitorId = null;
                                    chatSession.attenderId = attenderId;
                                    chatSession.attenderEmail = attenderEmail;
                                    chatSession.attenderImageKey = imageKey;
                                    // One unread message, the proactive text itself.
                                    chatSession.unreadCount = 1;
                                    Activity activity = AppContext.chatNotificationChannel.currentActivity;
                                    CommonUtils.refreshUnreadCount();
                                    // Both branches set the same flag string before handing the
                                    // session to utility.j.
                                    chatSession.flags = "0101";
                                    utility.j(contentResolver, chatSession, false);
                                } else {
                                    // A fresh random UUID serves as the local conversation id, and
                                    // the created time comes from elapsedSinceStoredTime.
                                    String convId = UUID.randomUUID().toString();
                                    long time = LiveChatHelper.elapsedSinceStoredTime();
                                    chatSession = new ChatSession(convId, chatId, null, time, 7);
                                    // The payload's wms_chat_id becomes the remote id only for a
                                    // new session.
                                    chatSession.remoteChatId = wmsChatId;
                                    chatSession.attenderName = attenderName;
                                    chatSession.department = department;
                                    // The department name is copied only when a lookup finds one;
                                    // otherwise the field keeps its constructor value.
                                    if (CommonUtils.getDepartmentName(department) != null) {
                                        chatSession.departmentName = CommonUtils.getDepartmentName(department);
                                    }
                                    chatSession.attenderId = attenderId;
                                    chatSession.attenderEmail = attenderEmail;
                                    chatSession.attenderImageKey = imageKey;
                                    // The proactive text becomes the chat's question for a new
                                    // session only.
                                    chatSession.question = text;
                                    chatSession.unreadCount = 1;
                                    Activity activity = AppContext.chatNotificationChannel.currentActivity;
                                    CommonUtils.refreshUnreadCount();
                                    chatSession.flags = "0101";
                                    utility.j(contentResolver, chatSession, false);
                                }
                                // Read after either branch so that the notification and the
                                // transcript request use the session's conversation id.
                                String convId = chatSession.convId;
                                // No notification is shown when the chat id equals f_2.m or when
                                // shouldNotify returns false.
                                if (!chatSession.chatId.equals(f_2.m) && ChatUtils.shouldNotify()) {
                                    CursorUtility.f(AppContext.chatNotificationChannel.application.getContentResolver(), chatSession.chatId, attenderId, attenderName, ZohoLDContract.NOTTYPE.WMS, null, null, text, null, null, chatSession.createdTime);
                                    Application application = AppContext.chatNotificationChannel.application;
                                    String id = chatSession.chatId;
                                    // The returned count is turned into a string and discarded;
                                    // only the call itself has an effect.
                                    String.valueOf(CommonUtils.refreshUnreadCount());
                                    ChatConstants.showNotification(application, id, convId, attenderName, text);
                                }
                                // The retry thread starts only when f_2.l is true, and the
                                // transcript is requested only while the chat socket reports
                                // CONNECTED.
                                if (f_2.l) {
                                    LiveChatHelper.startRetryThread();
                                    if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED) {
                                        new AuthToken(convId, chatSession.chatId, chatSession.visitorId, ChatUtils.getSessionToken()).fetchVisitorTranscript();
                                    }
                                }
                                // Screens listening for "receivelivechat" reload the chat named by
                                // chid.
                                Intent intent = new Intent("receivelivechat");
                                intent.putExtra("message", "refreshchat");
                                intent.putExtra("chid", chatSession.chatId);
                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                            } catch (Exception e2) {
                                boolean debug = ChatState.debugEnabled;
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                        // Triggers run for every qualifying code, not only for 100.
                        if (data.containsKey("triggers")) {
                            ViewUtils.handleTriggers(data);
                        }
                    }
                } else {
                    // Codes 0 and 1 need a listener. Without one they do nothing except the
                    // connection check below.
                    ExecutorFactory listener = TrackingConnection.listener;
                    if (listener != null) {
                        // Code 0 ends a proactive chat if one is stored.
                        if (operation == 0) {
                            ViewUtils.updateEmbedData(data);
                            ContentResolver contentResolver2 = AppContext.chatNotificationChannel.application.getContentResolver();
                            Cursor cursor2 = null;
                            boolean hasProactiveChat;
                            try {
                                // The query looks for any conversation with status 7, the
                                // proactive state.
                                cursor2 = CursorUtility.d("SELECT * FROM SIQ_CONVERSATIONS WHERE STATUS = '7'");
                                hasProactiveChat = cursor2.moveToFirst();
                            } catch (Exception e3) {
                                boolean debug = ChatState.debugEnabled;
                                hasProactiveChat = false;
                            } finally {
                                if (cursor2 != null) {
                                    cursor2.close();
                                }
                            }
                            String endedChatId;
                            if (hasProactiveChat) {
                                // The chid is taken from the payload even if no stored chat
                                // matches it. The end-chat broadcast below is then still sent.
                                endedChatId = ChatUtils.toStringValue(data.get("chid"));
                                ChatSession chatSession = ChatUtils.getChat(endedChatId);
                                if (chatSession != null && chatSession.chatId != null) {
                                    ContentValues contentValues = new ContentValues();
                                    // Status 4 is listed as "CLOSED" in the status-name table that
                                    // handleMessage uses.
                                    contentValues.put("STATUS", Integer.valueOf(4));
                                    // Runs before the update; its effect is not visible here.
                                    ChatUtils.ensureInitialized();
                                    contentResolver2.update(ChatsProvider.CONTENT_URI, contentValues, "CHATID=?", new String[]{endedChatId});
                                    // The closed chat no longer contributes unread messages.
                                    chatSession.unreadCount = 0;
                                    ContentResolver contentResolver3 = AppContext.chatNotificationChannel.application.getContentResolver();
                                    CursorUtility.INSTANCE.j(contentResolver3, chatSession, false);
                                    Activity activity = AppContext.chatNotificationChannel.currentActivity;
                                    CommonUtils.refreshUnreadCount();
                                }
                                // The listener work runs on the main thread through a
                                // BackgroundTask with kind 5.
                                AppContext.chatNotificationChannel.mainHandler.post(new BackgroundTask(listener, 5));
                            } else {
                                // With no proactive chat, a stored executed-trigger id is cleared
                                // only while a trigger is active.
                                if (ViewUtils.isTriggerActive() && f_2.I().contains("executedtriggerid")) {
                                    ViewUtils.clearExecutedTrigger(f_2.I().getString("executedtriggerid", null));
                                    SharedPreferences.Editor edit2 = f_2.I().edit();
                                    edit2.remove("executedtriggerid");
                                    edit2.apply();
                                }
                                endedChatId = null;
                            }
                            // Sent only for code 0 with a proactive chat, and flagged with endchat
                            // so screens can close it.
                            if (endedChatId != null) {
                                Intent intent2 = new Intent("receivelivechat");
                                intent2.putExtra("message", "refreshchat");
                                intent2.putExtra("chid", endedChatId);
                                intent2.putExtra("endchat", true);
                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent2);
                            }
                            if (data.containsKey("triggers")) {
                                ViewUtils.handleTriggers(data);
                            }
                        } else {
                            // Code 1 clears any stored executed-trigger id without checking
                            // isTriggerActive, unlike code 0.
                            ViewUtils.updateEmbedData(data);
                            if (f_2.I().contains("executedtriggerid")) {
                                ViewUtils.clearExecutedTrigger(f_2.I().getString("executedtriggerid", null));
                                SharedPreferences.Editor edit4 = f_2.I().edit();
                                edit4.remove("executedtriggerid");
                                edit4.apply();
                            }
                            if (data.containsKey("triggers")) {
                                ViewUtils.handleTriggers(data);
                            }
                        }
                    }
                    // Runs for codes 0 and 1 whether or not a listener exists, whenever f_2.l is
                    // false.
                    if (!f_2.l) {
                        TrackingConnection.checkConnection();
                    }
                }
            }
        } catch (Throwable th3) {
            // rethrow passes the original throwable through unchanged, including checked
            // exceptions.
            throw rethrow(th3);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware) {
        // Compares the current thread's looper with the main one, which identifies the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = imageAware.getWrappedView();
            // A view already collected or detached gives null, and the bitmap is dropped.
            if (view != null) {
                imageAware.onBitmapLoaded(bitmap, view);
            }
        } else {
            // Off the main thread the bitmap is dropped and only a log line records it.
            Logging.log(5, null, "Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
    }

    @Override
    public final void b(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public final Object c() {
        return Executors.newCachedThreadPool(p1_2.d("grpc-default-executor-%d"));
    }

    @Override
    public final int e(k4_2 buffer, int length, Object dest, int value) {
        switch (this.type) {
            case 15:
                // Type 15 returns one byte as a value from 0 to 255.
                return buffer.readUnsignedByte();
            default:
                // Every other type requires dest to be a ByteBuffer; anything else throws
                // ClassCastException.
                ByteBuffer byteBuffer = (ByteBuffer) dest;
                int limit = byteBuffer.limit();
                int position = byteBuffer.position();
                // The limit is narrowed so that only length bytes of room remain. With position
                // 10, limit 100 and length 5, the limit becomes 15, so nothing past index 14 can
                // be filled.
                byteBuffer.limit(position + length);
                buffer.I0(byteBuffer);
                // Restores the saved limit so the caller's buffer keeps its full capacity; for
                // example, the limit goes back to 100.
                byteBuffer.limit(limit);
                // This branch reports 0; the bytes themselves land in dest.
                return 0;
        }
    }

    /**
     * Returns the single RecoveryDatabase, built on first use under the file name "A1Recover".
     * Double-checked locking keeps concurrent first callers from building two.
     */
    public final RecoveryDatabase getDatabase(Context context) {
        // The fast path skips locking once the instance exists.
        if (RecoveryDatabase.instance == null) {
            // Locks on the companion object, so every caller of this method shares one lock.
            synchronized (RecoveryDatabase.Companion) {
                // Checked again under the lock, because another thread may have built the instance
                // while this one waited.
                if (RecoveryDatabase.instance == null) {
                    RecoveryDatabase.instance = (RecoveryDatabase) AccountsUrls
                            .databaseBuilder(context, RecoveryDatabase.class, "A1Recover").build();
                }
                // Kotlin's unit value; assigning it has no effect.
                Unit unit = Unit.INSTANCE;
            }
        }
        return RecoveryDatabase.instance;
    }

    /**
     * Records a successful connection and stops pending reconnection, for the chat socket (type 7)
     * or the tracking socket (every other type).
     */
    public final void onConnected() {
        switch (this.type) {
            // For the chat socket, status becomes CONNECTED, and closed is cleared so a later
            // disconnect may schedule a reconnect again.
            case 7:
                ChatConnector.status = LiveChatAdapter.Status.CONNECTED;
                ChatConnector.closed = false;
                // A pending reconnect timer is cancelled and purged so its task cannot fire after
                // the connection is up.
                Timer timer = ChatConnector.timer;
                if (timer != null) {
                    timer.cancel();
                    ChatConnector.timer.purge();
                }
                // The next disconnect restarts at the first retry delay, because scheduleReconnect
                // indexes retryDelays by this count.
                ChatConnector.retryCount = 0;
                boolean debug = ChatState.debugEnabled;
                return;
            default:
                // For the tracking socket, reconnecting is cleared so onDisconnected may schedule
                // again.
                TrackingConnection.status = UTSAdapter.Status.CONNECTED;
                TrackingConnection.reconnecting = false;
                // Drops a reconnect task posted by onDisconnected that has not yet run.
                TrackingConnection.handler.removeCallbacks(TrackingConnection.reconnectTask);
                // Resets the index into TrackingConnection.retryDelays to the first delay.
                TrackingConnection.retryIndex = 0;
                return;
        }
    }

    /**
     * Records a lost connection and schedules at most one reconnect, unless the connection was
     * stopped on purpose.
     */
    public final void onDisconnected() {
        switch (this.type) {
            case 7:
                // For the chat socket the status is DISCONNECTED only briefly; it becomes
                // RECONNECT just below unless stopped is set.
                ChatConnector.status = LiveChatAdapter.Status.DISCONNECTED;
                boolean debug = ChatState.debugEnabled;
                // Listeners hear about the drop before any reconnect decision.
                ChatConnector.eventBus.sendConnectBroadcast();
                try {
                    // stopped is set by mtype -5 in handleMessage, which leaves the status
                    // DISCONNECTED.
                    if (!ChatConnector.stopped) {
                        ChatConnector.status = LiveChatAdapter.Status.RECONNECT;
                    }
                    // closed acts as a latch. The first disconnect sets it, and later ones skip
                    // scheduling until onConnected or a connect message clears it.
                    if (!ChatConnector.closed && !ChatConnector.stopped) {
                        ChatTransport transport = ChatConnector.socket.transport;
                        // A missing transport counts as not connected, so a reconnect is
                        // scheduled.
                        if (transport != null ? !transport.isConnected() : true) {
                            ChatConnector.closed = true;
                            scheduleReconnect();
                        }
                    }
                } catch (Exception e2) {
                    boolean debugOnError = ChatState.debugEnabled;
                }
                return;
            default:
                // For the tracking socket the same pattern uses reconnecting as the latch.
                TrackingConnection.status = UTSAdapter.Status.DISCONNECTED;
                try {
                    if (!TrackingConnection.reconnecting && !TrackingConnection.stopped) {
                        TrackingConnection.reconnecting = true;
                        // The status is set to RECONNECTED as soon as a retry is scheduled.
                        TrackingConnection.status = UTSAdapter.Status.RECONNECTED;
                        // The delay is read from retryDelays at retryIndex and passed to
                        // postDelayed in milliseconds. If index 0 held 2000, the task would run
                        // two seconds later. An index outside the list throws, and the catch
                        // swallows it.
                        TrackingConnection.handler.postDelayed(TrackingConnection.reconnectTask, ((Integer) TrackingConnection.retryDelays.get(TrackingConnection.retryIndex)).intValue());
                    }
                } catch (Exception e3) {
                    boolean debugOnError = ChatState.debugEnabled;
                }
                return;
        }
    }

    /**
     * Dispatches one server message. Type 7 switches on the numeric mtype: connection handshakes,
     * chat lifecycle modules under mtype 2, chat messages, info messages and typing events. Every
     * other type passes the whole message to handleProactiveMessage. Any throwable escapes
     * unchanged through rethrow.
     */
    public final void handleMessage(Hashtable hashtable) {
        try {
            switch (this.type) {
                case 7: {
                    MarkdownFormatter.toJson(hashtable);
                    boolean debug = ChatState.debugEnabled;
                    // mtype is read through toString, so a number or a numeric string both work. A
                    // missing key throws NullPointerException, and text that is not a number
                    // throws NumberFormatException.
                    int parseInt = Integer.parseInt(hashtable.get("mtype").toString());
                    // mtype 0 is the session handshake. It records the session values in
                    // ChatConnector and preferences, then marks the chat adapter as not yet
                    // connected.
                    if (parseInt == 0) {
                        Hashtable hashtable2 = (Hashtable) hashtable.get("msg");
                        // "xa" and "sid" are held in ChatConnector for later use before anything
                        // is stored.
                        ChatConnector.pendingToken = (String) hashtable2.get("xa");
                        ChatConnector.pendingUrl = (String) hashtable2.get("sid");
                        SharedPreferences preferences = f_2.I();
                        SharedPreferences.Editor edit = preferences.edit();
                        // Any old "sid" is removed in the same editor that later writes the new
                        // one.
                        if (preferences.contains("sid")) {
                            edit.remove("sid");
                        }
                        String str = null;
                        if (hashtable2.containsKey("t")) {
                            str = (String) hashtable2.get("t");
                        }
                        // A blank or missing server time leaves "stime" unchanged.
                        if (str != null && str.trim().length() > 0) {
                            // Stores local time minus server time. For a local 500500 and a server
                            // t of 500000, "stime" becomes "500".
                            edit.putString("stime", String.valueOf(System.currentTimeMillis() - Long.valueOf(str).longValue()));
                        }
                        edit.putString("sid", ChatConnector.pendingUrl);
                        // the session's id, which uploads send (ChatUtils.getSessionId)
                        edit.putString("session_id", ChatConnector.pendingUrl);
                        // zuid must be present, because toString on a missing value throws before
                        // the preferences are applied.
                        edit.putString("wmsid", hashtable2.get("zuid").toString());
                        edit.apply();
                        // accesskey is stored under "embeduname" and screenname under
                        // "screenname", through a second editor.
                        String str2 = (String) hashtable2.get("accesskey");
                        String str3 = (String) hashtable2.get("screenname");
                        SharedPreferences.Editor edit2 = preferences.edit();
                        edit2.putString("screenname", str3);
                        edit2.putString("embeduname", str2);
                        edit2.apply();
                        ChatAdapter.setConnected(false);
                        // An empty id clears the adapter's active chat after a new handshake.
                        ChatAdapter.updateActiveChat("");
                    } else if (parseInt == -3) {
                        ChatConnector.status = LiveChatAdapter.Status.CONNECTED;
                        ChatConnector.closed = false;
                        Timer timer = ChatConnector.timer;
                        if (timer != null) {
                            timer.cancel();
                            ChatConnector.timer.purge();
                        }
                        ChatConnector.retryCount = 0;
                        ChatAdapter.setConnected(true);
                    } else if (parseInt == -4) {
                        ChatConnector.status = LiveChatAdapter.Status.CONNECTED;
                        ChatConnector.closed = false;
                        Timer timer2 = ChatConnector.timer;
                        if (timer2 != null) {
                            timer2.cancel();
                            ChatConnector.timer.purge();
                        }
                        ChatConnector.retryCount = 0;
                        ChatAdapter.setConnected(true);
                    } else if (parseInt == -5) {
                        ChatConnector.stopped = true;
                        Timer timer3 = ChatConnector.timer;
                        if (timer3 != null) {
                            timer3.cancel();
                            ChatConnector.timer.purge();
                        }
                        ChatConnector.retryCount = 0;
                        ChatConnector.eventBus.sendConnectBroadcast();
                    } else if (parseInt == 2) {
                        Hashtable hashtable3 = (Hashtable) hashtable.get("msg");
                        if (hashtable3.containsKey("module")) {
                            boolean pickup = hashtable3.get("module").equals("pickupsupport");
                            // oldChatId records which stored row matched, so the updates below
                            // rename that row's id.
                            String oldChatId = "temp_chid";
                            if (pickup) {
                                // Cleared as soon as a pickup arrives, whether or not a chat is
                                // found.
                                ChatState.isRunning = false;
                                // Without chid a pickup is ignored.
                                if (hashtable3.containsKey("chid")) {
                                    String V0 = ChatUtils.toStringValue(hashtable3.get("chid"));
                                    String V02 = ChatUtils.toStringValue(hashtable3.get("rchid"));
                                    String V03 = ChatUtils.toStringValue(hashtable3.get("attender"));
                                    String V04 = ChatUtils.toStringValue(hashtable3.get("attendername"));
                                    String V05 = ChatUtils.toStringValue(hashtable3.get("visitid"));
                                    String V06 = ChatUtils.toStringValue(hashtable3.get("image_fkey"));
                                    String V07 = ChatUtils.toStringValue(hashtable3.get("visitorid"));
                                    // Lookup order is the real chid, then "temp_chid", then
                                    // "trigger_temp_chid". For example, a chat started before the
                                    // server assigned an id is found under "temp_chid" and renamed
                                    // to the real chid.
                                    ChatSession Z = ChatUtils.getChat(V0);
                                    if (Z == null) {
                                        Z = ChatUtils.getChat("temp_chid");
                                        if (Z == null) {
                                            oldChatId = "trigger_temp_chid";
                                            Z = ChatUtils.getChat("trigger_temp_chid");
                                        }
                                    } else {
                                        oldChatId = V0;
                                    }
                                    // If none of the three ids matches, the pickup changes
                                    // nothing.
                                    if (Z != null) {
                                        ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("CHATID", V0);
                                        // An empty rchid is replaced by the RCHATID already stored
                                        // for the new chid. If no row exists or the query fails it
                                        // becomes null.
                                        if (V02.equals("")) {
                                            // quotes are doubled so the id stays inside the SQL literal
                                            String escapedChatId = V0 != null ? V0.replace("'", "''") : null;
                                            String j = android.support.v4.media.session.a_2.j("SELECT * FROM SIQ_CONVERSATIONS WHERE CHATID = '", escapedChatId, "'");
                                            Cursor cursor = null;
                                            try {
                                                cursor = CursorUtility.d(j);
                                                if (cursor.moveToFirst()) {
                                                    V02 = cursor.getString(cursor.getColumnIndex("RCHATID"));
                                                } else {
                                                    V02 = null;
                                                }
                                            } catch (Exception e2) {
                                                boolean debugOnError = ChatState.debugEnabled;
                                                V02 = null;
                                            } finally {
                                                if (cursor != null) {
                                                    cursor.close();
                                                }
                                            }
                                        }
                                        // The attender's name, id and image key are written
                                        // whether present or not, since toStringValue supplies the
                                        // value.
                                        contentValues.put("RCHATID", V02);
                                        contentValues.put("ATTENDER", V04);
                                        // Empty visitor and visit ids are skipped so they do not
                                        // overwrite stored values.
                                        if (V07.length() > 0) {
                                            contentValues.put("VISITORID", V07);
                                        }
                                        if (V05.length() > 0) {
                                            contentValues.put("VISITID", V05);
                                        }
                                        // Status 2 is listed as "CONNECTED" in the status-name
                                        // table below.
                                        contentValues.put("STATUS", Integer.valueOf(2));
                                        contentValues.put("ATTENDER_IMGKEY", V06);
                                        // The bot-attender flag changes only when the payload
                                        // states it.
                                        if (hashtable3.containsKey("isbotpickup")) {
                                            contentValues.put("ISBOTATTENDER", Boolean.valueOf(ChatUtils.toBoolean(hashtable3.get("isbotpickup"))));
                                        }
                                        contentValues.put("ATTENDER_ID", V03);
                                        if (hashtable3.containsKey("attenderemail")) {
                                            contentValues.put("ATTENDER_EMAIL", ChatUtils.toStringValue(hashtable3.get("attenderemail")));
                                        }
                                        // Zero resets the waiting timer, because an attender has
                                        // picked up the chat.
                                        contentValues.put("WAITING_TIMER_START_TIME", Integer.valueOf(0));
                                        // The WHERE clause uses the old id while the values set
                                        // the new one, so the stored row is renamed in place.
                                        contentResolver.update(ChatsProvider.CONTENT_URI, contentValues, "CHATID=?", new String[]{oldChatId});
                                        // Messages under the old id move to the new one and are
                                        // marked delivered.
                                        ContentValues contentValues2 = new ContentValues();
                                        contentValues2.put("CHATID", V0);
                                        contentValues2.put("STATUS", Integer.valueOf(ZohoLDContract.MSGSTATUS.DELIVERED.b()));
                                        AppContext.chatNotificationChannel.application.getContentResolver().update(MessagesProvider.CONTENT_URI, contentValues2, "CHATID=? ", new String[]{oldChatId});
                                        ChatAdapter.updateActiveChat(V0);
                                        // Read again after the updates so its fields show the
                                        // renamed chat.
                                        ChatSession Z2 = ChatUtils.getChat(V0);
                                        // Uses the re-read chat's ids. If the row cannot be found
                                        // under the new id, this line throws and the outer catch
                                        // rethrows.
                                        new ChatRequestThread(2, ChatUtils.getScreenName(), Z2.chatId, Z2.visitorId, ChatUtils.getVisitorId()).start();
                                        // The fields are copied into the shared
                                        // LiveChatHelper.lock object rather than replacing it, so
                                        // holders of that object see the new values.
                                        ChatInfo chatInfo = LiveChatHelper.lock;
                                        chatInfo.flags = Z2.flags;
                                        chatInfo.question = Z2.question;
                                        chatInfo.attenderName = Z2.attenderName;
                                        chatInfo.attenderEmail = Z2.attenderEmail;
                                        chatInfo.attenderId = Z2.attenderId;
                                        chatInfo.departmentName = Z2.departmentName;
                                        // lastMessage holds JSON that is either a plain string or
                                        // an object whose "msg" field holds the text; both give
                                        // the same text.
                                        if (MarkdownFormatter.fromJson(Z2.lastMessage) instanceof String) {
                                            chatInfo.lastMessage = ChatUtils.toStringValue(MarkdownFormatter.fromJson(Z2.lastMessage));
                                        } else {
                                            Hashtable hashtable4 = (Hashtable) MarkdownFormatter.fromJson(Z2.lastMessage);
                                            if (hashtable4 != null && hashtable4.containsKey("msg")) {
                                                chatInfo.lastMessage = ChatUtils.toStringValue(hashtable4.get("msg"));
                                            }
                                        }
                                        int i4 = Z2.status;
                                        // The stored status indexes the name table. Status 2 gives
                                        // "CONNECTED" and 7 gives "PROACTIVE"; 1 and 5 both map to
                                        // "WAITING".
                                        chatInfo.statusName = new String[]{"", "WAITING", "CONNECTED", "MISSED", "CLOSED", "WAITING", "TRIGGERED", "PROACTIVE"}[i4];
                                        chatInfo.unreadCount = Z2.unreadCount;
                                        String str5 = ChatTitle.text;
                                        // RetryTask(0) runs on the main thread.
                                        AppContext.chatNotificationChannel.mainHandler.post(new RetryTask(0));
                                        // The launcher refreshes only when chat is enabled and the
                                        // app is active, and on the main thread.
                                        if (ChatUtils.isChatEnabled() && ChatUtils.isAppActive()) {
                                            AppContext.chatNotificationChannel.mainHandler.post(ChatUtils::refreshLauncher);
                                        }
                                        Intent intent = new Intent("receivelivechat");
                                        intent.putExtra("message", "refreshchat");
                                        intent.putExtra("chid", V0);
                                        // EndWaitingTimer tells listening screens to stop the
                                        // waiting countdown.
                                        intent.putExtra("EndWaitingTimer", true);
                                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                                    }
                                }
                            } else if (hashtable3.get("module").equals("sendcusmsg")) {
                                Object obj = hashtable3.get("type");
                                if (obj != null && obj.equals("applogs") && hashtable3.containsKey("id")) {
                                    ChatSession Z3 = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.toStringValue(hashtable3.get("id"))));
                                    if (Z3 != null) {
                                        long elapsedSinceStoredTime = LiveChatHelper.elapsedSinceStoredTime();
                                        String convId = Z3.convId;
                                        String chatId = Z3.chatId;
                                        String attenderId = Z3.attenderId;
                                        int deliveredStatus = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                                        // The message id is the current elapsed time as text. For
                                        // example, 52000 becomes "52000", which is also used for
                                        // both time fields.
                                        String messageId = StringExtKt.concatLong("", elapsedSinceStoredTime);
                                        String attenderName = Z3.attenderName;
                                        // Attributed to the chat's attender and marked delivered.
                                        ChatMessage chatMessage = new ChatMessage(convId, chatId, attenderId, attenderName, messageId, elapsedSinceStoredTime, elapsedSinceStoredTime, 26, null, deliveredStatus, false, null, null, null);
                                        ContentResolver contentResolver2 = AppContext.chatNotificationChannel.application.getContentResolver();
                                        CursorUtility utility = CursorUtility.INSTANCE;
                                        CursorUtility.e(contentResolver2, chatMessage, false);
                                        // Unread count rises by one, and the change is written
                                        // with a new modified time.
                                        Z3.unreadCount++;
                                        Activity activity = AppContext.chatNotificationChannel.currentActivity;
                                        CommonUtils.refreshUnreadCount();
                                        Z3.lastModifiedTime = LiveChatHelper.elapsedSinceStoredTime();
                                        utility.j(contentResolver2, Z3, false);
                                        Intent intent2 = new Intent("receivelivechat");
                                        intent2.putExtra("message", "refreshchat");
                                        intent2.putExtra("chid", Z3.chatId);
                                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent2);
                                    }
                                }
                            } else if (hashtable3.get("module").equals("actendsession")) {
                                ContentResolver contentResolver4 = AppContext.chatNotificationChannel.application.getContentResolver();
                                ContentValues contentValues3 = new ContentValues();
                                Intent intent3 = new Intent("receivelivechat");
                                // cleartimer true always ends the countdown, whatever the other
                                // fields say.
                                boolean clearTimer = ChatUtils.toBoolean(hashtable3.get("cleartimer"));
                                String d0 = ChatUtils.resolveChatId(ChatUtils.toStringValue(hashtable3.get("chid")));
                                ChatSession endingChat = ChatUtils.getChat(d0);
                                String startTime = "0";
                                String endTime;
                                // A countdown starts only for a known chat with cleartimer false;
                                // otherwise "endchattimer" is broadcast with both values "0".
                                if (!clearTimer && endingChat != null) {
                                    String timer = "0";
                                    // A timer of "-1" keeps both values "0" while still
                                    // broadcasting "chattimerstart". Any other value such as "120"
                                    // gives a start of the current elapsed time and an end of
                                    // "120".
                                    if (!ChatUtils.toStringValue(hashtable3.get("timer")).equalsIgnoreCase("-1")) {
                                        timer = (String) hashtable3.get("timer");
                                        startTime = ChatUtils.toStringValue(LiveChatHelper.elapsedSinceStoredTime());
                                    }
                                    intent3.putExtra("message", "chattimerstart");
                                    endTime = timer;
                                } else {
                                    intent3.putExtra("message", "endchattimer");
                                    endTime = "0";
                                }
                                // The same two values go both to the chat row and to the
                                // broadcast.
                                contentValues3.put("TIMER_START_TIME", startTime);
                                contentValues3.put("TIMER_END_TIME", endTime);
                                contentResolver4.update(ChatsProvider.CONTENT_URI, contentValues3, "CHATID=?", new String[]{d0});
                                intent3.putExtra("endtimerstart", startTime);
                                intent3.putExtra("endtimertime", endTime);
                                intent3.putExtra("chid", d0);
                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent3);
                            } else if (hashtable3.get("module").equals("missed")) {
                                if (hashtable3.containsKey("chid")) {
                                    ChatAdapter.handleMissedChat(hashtable3);
                                }
                            } else {
                                boolean addVisitor = hashtable3.get("module").equals("addvisitor");
                                // Default average wait in seconds, used when the payload gives
                                // none or a value under one second.
                                long averageTime = 60L;
                                // The branches below handle the two bot cases, then dequeue, queue
                                // position and translation. addvisitor and chat_queue go to the
                                // final else.
                                if (!addVisitor && !hashtable3.get("module").equals("chat_queue")) {
                                    if (!hashtable3.get("module").equals("botbusy")
                                            && !hashtable3.get("module").equals("bottransfermissed")) {
                                        // dequeue_chat leaves the queue and starts the waiting
                                        // timer.
                                        if (hashtable3.get("module").equals("dequeue_chat")) {
                                            String d03 = ChatUtils.resolveChatId(ChatUtils.toStringValue(hashtable3.get("chid")));
                                            ChatSession Z5 = ChatUtils.getChat(d03);
                                            if (Z5 != null) {
                                                Z5.showQueue = false;
                                                Z5.queueStartTime = 0L;
                                                Z5.queueEndTime = 0L;
                                                Z5.queuePosition = 0;
                                                // The waiting timer restarts from now, since the
                                                // chat is no longer queued.
                                                Z5.waitingTimerStartTime = LiveChatHelper.elapsedSinceStoredTime();
                                                String str13 = Z5.visitorId;
                                                // Removes the visitor id from the shared queued
                                                // list, if present.
                                                ArrayList arrayList = QueuedChats.ids;
                                                if (arrayList.contains(str13)) {
                                                    arrayList.remove(str13);
                                                }
                                                ContentResolver contentResolver7 = AppContext.chatNotificationChannel.application.getContentResolver();
                                                CursorUtility.INSTANCE.j(contentResolver7, Z5, false);
                                                // Set after the write, so -1 exists only on this
                                                // in-memory object while the stored row keeps 0.
                                                Z5.queuePosition = -1;
                                                String str14 = ChatTitle.text;
                                                Intent intent6 = new Intent("receivelivechat");
                                                intent6.putExtra("message", "refreshchat");
                                                intent6.putExtra("chid", d03);
                                                // StartWaitingTimer tells listening screens to begin
                                                // the waiting countdown.
                                                intent6.putExtra("StartWaitingTimer", true);
                                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent6);
                                            }
                                        } else if (hashtable3.get("module").equals("current_queue_position")) {
                                            String d04 = ChatUtils.resolveChatId(ChatUtils.toStringValue(hashtable3.get("chid")));
                                            ChatSession Z6 = ChatUtils.getChat(d04);
                                            int v02 = ChatUtils.toInt(hashtable3.get("current_position"));
                                            String V018 = ChatUtils.toStringValue(hashtable3.get("average_response_time"));
                                            // Milliseconds become whole seconds. "45000" gives 45,
                                            // while "500" gives 0 and keeps the default 60.
                                            if (V018 != null && V018.length() > 0 && ChatUtils.toLong(V018) / 1000L > 0L) {
                                                averageTime = ChatUtils.toLong(V018) / 1000L;
                                            }
                                            if (Z6 != null) {
                                                // Computed before the position is overwritten, so it
                                                // compares the incoming values with the stored ones.
                                                boolean changed = v02 != Z6.queuePosition || averageTime != Z6.queueEndTime;
                                                Z6.showQueue = true;
                                                Z6.queuePosition = v02;
                                                ContentResolver contentResolver8 = AppContext.chatNotificationChannel.application.getContentResolver();
                                                CursorUtility.INSTANCE.j(contentResolver8, Z6, false);
                                                if (changed) {
                                                    String str16 = ChatTitle.text;
                                                }
                                                Intent intent7 = new Intent("receivelivechat");
                                                intent7.putExtra("message", "refreshchat");
                                                intent7.putExtra("chid", d04);
                                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent7);
                                            }
                                        } else if (hashtable3.get("module").equals("vtranslanguage")) {
                                            String d05 = ChatUtils.resolveChatId(ChatUtils.toStringValue(hashtable3.get("chid")));
                                            Intent intent8 = new Intent("receivelivechat");
                                            intent8.putExtra("message", "refreshchat");
                                            intent8.putExtra("chid", d05);
                                            intent8.putExtra("lang", ChatUtils.toStringValue(hashtable3.get("lang")));
                                            intent8.putExtra("istranslated", true);
                                            LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent8);
                                        }
                                    } else {
                                        // botbusy and bottransfermissed both resolve the chat id
                                        // and end by forwarding to handleMissedChat.
                                        String d02 = ChatUtils.resolveChatId(ChatUtils.toStringValue(hashtable3.get("chid")));
                                        ChatSession Z4 = ChatUtils.getChat(d02);
                                        if (Z4 != null) {
                                            // botbusy marks the chat and starts a WaitTask for its
                                            // visitor.
                                            if (!hashtable3.get("module").equals("bottransfermissed")) {
                                                Z4.isBotBusy = true;
                                                new WaitTask(Z4.visitorId, false).start();
                                            } else if (hashtable3.get("module").equals("bottransfermissed")) {
                                                ContentResolver contentResolver6 = AppContext.chatNotificationChannel.application.getContentResolver();
                                                // The mode key is added before MessageMeta is built,
                                                // so the stored message and the forwarded table both
                                                // carry it.
                                                hashtable3.put("mode", "MISSED_CHAT");
                                                String convId = Z4.convId;
                                                String chatId = Z4.chatId;
                                                long time = LiveChatHelper.elapsedSinceStoredTime();
                                                int deliveredStatus = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                                                MessageMeta messageMeta = new MessageMeta(hashtable3);
                                                // A kind-5 message with an empty sender, the current
                                                // time and a zero second timestamp.
                                                ChatMessage chatMessage3 = new ChatMessage(convId, chatId, "", null, null, time, 0L, 5, null, deliveredStatus, false, null, messageMeta, null);
                                                CursorUtility.k(contentResolver6, chatMessage3);
                                            }
                                        }
                                        // The resolved id replaces the payload's chid before
                                        // forwarding, and an empty id skips the forward.
                                        if (d02 != null && d02.length() > 0) {
                                            hashtable3.put("chid", d02);
                                            ChatAdapter.handleMissedChat(hashtable3);
                                        }
                                    }
                                } else {
                                    // addvisitor and chat_queue confirm a chat request. They
                                    // either update the stored chat matching ack_key or create
                                    // one.
                                    String V08 = ChatUtils.toStringValue(hashtable3.get("chid"));
                                    // A missing intime gives a null Long, which throws only on the
                                    // new-chat path when unboxed.
                                    Long A0 = ChatUtils.toLong(hashtable3.get("intime"));
                                    String V09 = ChatUtils.toStringValue(hashtable3.get("question"));
                                    // chat_status must be a table, and its state becomes the
                                    // chat's status.
                                    int v0 = ChatUtils.toInt(((Hashtable) hashtable3.get("chat_status")).get("state"));
                                    String V010 = ChatUtils.toStringValue(hashtable3.get("department_id"));
                                    ChatUtils.toStringValue(hashtable3.get("department_name"));
                                    String V012 = ChatUtils.toStringValue(hashtable3.get("visit_id"));
                                    String V013 = ChatUtils.toStringValue(hashtable3.get("wms_chat_id"));
                                    String V014 = ChatUtils.toStringValue(hashtable3.get("conversation_id"));
                                    // ack_key is the conversation id the app sent, so it matches
                                    // the stored row by CONVID, not by chat id.
                                    String V015 = ChatUtils.toStringValue(hashtable3.get("ack_key"));
                                    ContentResolver contentResolver5 = AppContext.chatNotificationChannel.application.getContentResolver();
                                    ContentValues contentValues4 = new ContentValues();
                                    ChatSession c0 = ChatUtils.getChatByConvId(V015);
                                    if (c0 != null) {
                                        String str10 = ChatTitle.text;
                                        contentValues4.put("DEPTID", V010);
                                        contentValues4.put("VISITID", V012);
                                        // A chat already at status 2 (connected) keeps its ids and
                                        // status; only department and visit are refreshed.
                                        if (c0.status != 2) {
                                            contentValues4.put("CHATID", V08);
                                            contentValues4.put("RCHATID", V013);
                                            contentValues4.put("VISITORID", V014);
                                            contentValues4.put("STATUS", Integer.valueOf(v0));
                                        }
                                        // Queue details are stored only for chat_queue.
                                        if (hashtable3.get("module").toString().equalsIgnoreCase("chat_queue")) {
                                            contentValues4.put("SHOW_QUEUE", Boolean.TRUE);
                                            contentValues4.put("QUEUEPOSITION", ChatUtils.toInt(hashtable3.get("current_position")));
                                            if (hashtable3.containsKey("average_response_time")) {
                                                String V016 = ChatUtils.toStringValue(hashtable3.get("average_response_time"));
                                                if (V016 != null && V016.length() > 0 && ChatUtils.toLong(V016) / 1000L > 0L) {
                                                    averageTime = ChatUtils.toLong(V016) / 1000L;
                                                }
                                            }
                                            // In seconds, after the conversion in the average-time
                                            // check above.
                                            contentValues4.put("QUEUE_END_TIME", Long.valueOf(averageTime));
                                            contentValues4.put("QUEUE_START_TIME", LiveChatHelper.elapsedSinceStoredTime());
                                            contentResolver5.update(ChatsProvider.CONTENT_URI, contentValues4, "CONVID=?", new String[]{V015});
                                        } else if (hashtable3.get("module").toString().equalsIgnoreCase("addvisitor") && ChatUtils.getWaitingTime() > 0L) {
                                            // For addvisitor the waiting timer starts only when
                                            // getWaitingTime is positive.
                                            contentValues4.put("WAITING_TIMER_START_TIME", LiveChatHelper.elapsedSinceStoredTime());
                                        }
                                        // For chat_queue this repeats the update above with the
                                        // same values.
                                        contentResolver5.update(ChatsProvider.CONTENT_URI, contentValues4, "CONVID=?", new String[]{V015});
                                        if (c0.status != 2) {
                                            ContentValues contentValues5 = new ContentValues();
                                            contentValues5.put("CHATID", V08);
                                            contentValues5.put("RCHATID", V013);
                                            contentValues5.put("STATUS", Integer.valueOf(ZohoLDContract.MSGSTATUS.SENT.b()));
                                            // Messages sent under "temp_chid" move to the real ids
                                            // and become SENT.
                                            contentResolver5.update(MessagesProvider.CONTENT_URI, contentValues5, "CHATID=?", new String[]{"temp_chid"});
                                        }
                                        // An attachment waiting for a chat id is queued now that
                                        // the chat exists.
                                        MessageMeta pending = LiveChatHelper.chatSession;
                                        if (pending != null) {
                                            int attachmentType;
                                            // A set dimension marks an image (kind 3); otherwise
                                            // the mime type gives audio (7), video (38) or any
                                            // other file (4).
                                            if (pending.dimension != null) {
                                                attachmentType = 3;
                                            } else {
                                                String mimeType = pending.mimeType;
                                                attachmentType = mimeType.contains("audio") ? 7 : mimeType.contains("video") ? 38 : 4;
                                            }
                                            String convId = c0.convId;
                                            String visitorId = ChatUtils.getVisitorId();
                                            long time = pending.time;
                                            int sendingStatus = ZohoLDContract.MSGSTATUS.SENDING.b();
                                            String visitorName = ChatUtils.getVisitorName(true);
                                            // Time as text, for example 61000 gives "61000".
                                            String messageId = "" + pending.time;
                                            ChatMessage chatMessage2 = new ChatMessage(convId, V08, visitorId, visitorName, messageId, time, time, attachmentType, null, sendingStatus, false, null, pending, null);
                                            CursorUtility.k(contentResolver5, chatMessage2);
                                            // The upload goes through StateHolder.startIfNew with
                                            // the file's url.
                                            StateHolder.getInstance().startIfNew(c0, pending.url, chatMessage2, false);
                                            // Cleared so the same attachment is not queued twice.
                                            LiveChatHelper.chatSession = null;
                                        }
                                        if (ChatUtils.isChatEnabled() && ChatUtils.isAppActive()) {
                                            AppContext.chatNotificationChannel.mainHandler.post(ChatUtils::refreshLauncher);
                                        }
                                        Intent intent4 = new Intent("receivelivechat");
                                        intent4.putExtra("message", "refreshchat");
                                        intent4.putExtra("chid", V08);
                                        intent4.putExtra("rchid", V013);
                                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent4);
                                        // Marks this chat as the adapter's active one.
                                        ChatAdapter.updateActiveChat(V08);
                                    } else {
                                        ChatSession newChat;
                                        // A non-empty ack_key keeps the app's conversation id;
                                        // otherwise the other constructor builds the session from
                                        // the time, ids and status.
                                        if (V015 != null && V015.length() > 0) {
                                            newChat = new ChatSession(V015, V08, V014, A0.longValue(), v0);
                                        } else {
                                            newChat = new ChatSession(A0.longValue(), V08, V014, v0);
                                        }
                                        newChat.question = V09;
                                        newChat.lastModifiedTime = LiveChatHelper.elapsedSinceStoredTime();
                                        if (hashtable3.get("module").toString().equalsIgnoreCase("chat_queue")) {
                                            newChat.showQueue = true;
                                            newChat.queuePosition = ChatUtils.toInt(hashtable3.get("current_position"));
                                            if (hashtable3.containsKey("average_response_time")) {
                                                String V017 = ChatUtils.toStringValue(hashtable3.get("average_response_time"));
                                                if (V017 != null && V017.length() > 0 && ChatUtils.toLong(V017) / 1000L > 0L) {
                                                    averageTime = ChatUtils.toLong(V017) / 1000L;
                                                }
                                            }
                                            newChat.queueStartTime = LiveChatHelper.elapsedSinceStoredTime();
                                            // Waits between 1 and 29 seconds get 30 added, for
                                            // example 20 becomes 50, while 45 stays 45.
                                            newChat.queueEndTime = averageTime > 0L && averageTime < 30L ? averageTime + 30L : averageTime;
                                            CursorUtility.INSTANCE.j(contentResolver5, newChat, false);
                                        } else if (hashtable3.get("module").toString().equalsIgnoreCase("addvisitor") && ChatUtils.getWaitingTime() > 0L) {
                                            newChat.waitingTimerStartTime = LiveChatHelper.elapsedSinceStoredTime();
                                        }
                                        CursorUtility.INSTANCE.j(contentResolver5, newChat, false);
                                        if (ChatUtils.isChatEnabled() && ChatUtils.isAppActive()) {
                                            AppContext.chatNotificationChannel.mainHandler.post(ChatUtils::refreshLauncher);
                                        }
                                        Intent intent5 = new Intent("receivelivechat");
                                        intent5.putExtra("message", "refreshchat");
                                        intent5.putExtra("chid", V08);
                                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent5);
                                        if (f_2.I() != null) {
                                            SharedPreferences.Editor edit3 = f_2.I().edit();
                                            // Pending trigger departments are dropped once a chat
                                            // exists.
                                            edit3.remove("trigger_depts");
                                            edit3.apply();
                                        }
                                    }
                                }
                            }
                        }
                    } else if (parseInt == 12) {
                        Hashtable hashtable5 = (Hashtable) hashtable.get("msg");
                        ChatEventReceiver eventBus = ChatConnector.eventBus;
                        // A message with a sender goes through the batch or executor path; one
                        // without a sender is handled inline below.
                        if (!ChatUtils.isNullOrEmpty(ChatUtils.toStringValue(hashtable5.get("sender")))) {
                            boolean containsKey = hashtable5.containsKey("msglist");
                            Object obj2 = eventBus.target;
                            if (containsKey) {
                                String V016 = ChatUtils.toStringValue(hashtable5.get("msgid"));
                                // z3 is true unless msgid names a message already stored. A new
                                // batch is queued on the executor; a known one is handled inline.
                                boolean z3 = !(V016.length() > 0 && ChatUtils.getMessage(V016) != null);
                                ArrayList arrayList2 = (ArrayList) hashtable5.get("msglist");
                                for (int i6 = 0; i6 < arrayList2.size(); i6++) {
                                    Hashtable hashtable6 = (Hashtable) arrayList2.get(i6);
                                    Hashtable hashtable7 = null;
                                    try {
                                        // A JSON round trip gives each item its own copy of the
                                        // outer table, so the per-item puts below do not affect
                                        // the other items.
                                        hashtable7 = (Hashtable) MarkdownFormatter.fromJson(MarkdownFormatter.toJson(hashtable5));
                                    } catch (Exception unused) {
                                    }
                                    // The item's fields replace the outer ones in the copy, and
                                    // all other keys come from the outer message.
                                    hashtable7.put("meta", hashtable6.get("meta"));
                                    hashtable7.put("msg", hashtable6.get("msg"));
                                    hashtable7.put("mtype", hashtable6.get("mtype"));
                                    hashtable7.put("time", hashtable6.get("time"));
                                    hashtable7.put("msgid", hashtable6.get("msgid"));
                                    if (z3) {
                                        ((ThreadPoolExecutor) obj2).submit(new BackgroundTask(hashtable7, 3));
                                    } else {
                                        // Only item kinds 12 (chat message) and 20 (info) are
                                        // handled inline; other kinds are skipped.
                                        int v03 = ChatUtils.toInt(hashtable6.get("mtype"));
                                        if (v03 == 12) {
                                            ChatAdapter.handleMessage(hashtable7);
                                        } else if (v03 == 20) {
                                            ChatAdapter.handleInfoMessage(hashtable7);
                                        }
                                    }
                                }
                            } else {
                                ((ThreadPoolExecutor) obj2).submit(new BackgroundTask(hashtable5, 3));
                            }
                        } else {
                            // Clears the typing indicator before handling the message.
                            Intent intent9 = new Intent("receivelivechat");
                            intent9.putExtra("message", "ontyping");
                            intent9.putExtra("typing", false);
                            LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent9);
                            ChatAdapter.handleMessage(hashtable5);
                        }
                    } else if (parseInt == 20) {
                        Hashtable hashtable8 = (Hashtable) hashtable.get("msg");
                        Intent intent10 = new Intent("receivelivechat");
                        intent10.putExtra("message", "ontyping");
                        intent10.putExtra("typing", false);
                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent10);
                        ChatAdapter.handleInfoMessage(hashtable8);
                    } else if (parseInt == 104) {
                        Hashtable hashtable9 = (Hashtable) hashtable.get("msg");
                        Intent intent11 = new Intent("receivelivechat");
                        intent11.putExtra("message", "ontyping");
                        intent11.putExtra("typing", true);
                        intent11.putExtra("chid", ChatUtils.toStringValue(hashtable9.get("chid")));
                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent11);
                    } else if (parseInt == 105) {
                        Hashtable hashtable10 = (Hashtable) hashtable.get("msg");
                        Intent intent12 = new Intent("receivelivechat");
                        intent12.putExtra("message", "ontyping");
                        intent12.putExtra("typing", false);
                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent12);
                    } else if (parseInt == 110) {
                        Hashtable hashtable11 = (Hashtable) hashtable.get("msg");
                        Intent intent13 = new Intent("receivelivechat");
                        intent13.putExtra("message", "ontyping");
                        intent13.putExtra("typing", false);
                        intent13.putExtra("chid", ChatUtils.toStringValue(hashtable11.get("chid")));
                        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent13);
                    } else {
                        Object body = hashtable.get("msg");
                        if (body instanceof Hashtable) {
                            ChatConnector.eventBus.handleServerEvent(parseInt, (Hashtable) body);
                        }
                    }
                    return;
                }
                // Every non-7 type handles the message as proactive or tracking data.
                default:
                    handleProactiveMessage(hashtable);
                    return;
            }
        } catch (Throwable th) {
            // Keeps the original exception type, so callers see the same failure that occurred
            // inside.
            throw rethrow(th);
        }
    }

    /**
     * Schedules one chat reconnect attempt after a delay taken from ChatConnector.retryDelays at
     * retryCount. This method reads that index but does not advance it.
     */
    public final void scheduleReconnect() {
        Timer timer = ChatConnector.timer;
        // Any earlier timer is cancelled so only one attempt is ever pending.
        if (timer != null) {
            timer.cancel();
            ChatConnector.timer.purge();
        }
        // A new Timer is needed because a cancelled Timer cannot schedule further tasks.
        Timer b2 = new Timer();
        ChatConnector.timer = b2;
        // Timer delays are in milliseconds. An index outside retryDelays throws
        // IndexOutOfBoundsException here.
        b2.schedule(new DelayedActionTask(this, 0), ((Long) ChatConnector.retryDelays.get(ChatConnector.retryCount)).longValue());
    }

    /**
     * Keeps i2 only if it is 1, 2, 3, 5, 11, 12 or 21 to 29; any other value becomes 0, and i3 is
     * ignored. For example, (22, 9) gives type 22 and (4, 9) gives type 0.
     */
    public ChatMessageHandler(int i2, int i3) {
        this((i2 == 1 || i2 == 2 || i2 == 3 || i2 == 5 || i2 == 11 || i2 == 12 || (i2 >= 21 && i2 <= 29)) ? i2 : 0);
    }

    /**
     * Type 8 matches no case, so this handler takes every default branch: proactive messages and
     * the tracking socket.
     */
    public ChatMessageHandler() {
        this(8);
    }

    /**
     * Builds a ticket-form pick list from the layout, with its label, items, mandatory tag and a
     * localised empty-value error. z makes it read-only, z2 marks it mandatory and colours the
     * label with i2, and z3 goes to setItemsArray.
     */
    public static LinearLayout createPickListField(AddEditTicketActivity addEditTicketActivity, ArrayList arrayList, boolean z, boolean z2, String str, int i2, boolean z3) {
        LinearLayout linearLayout = (LinearLayout) addEditTicketActivity.getLayoutInflater().inflate(R.layout.layout_ticket_field_pick_list, null);
        // The margin dimension becomes top and bottom padding; getDimension returns pixels, cut to
        // an int.
        int dimension = (int) addEditTicketActivity.getResources().getDimension(R.dimen.desk_ticket_field_margin);
        DeskLabelTextSpinner deskLabelTextSpinner = (DeskLabelTextSpinner) linearLayout.findViewById(R.id.picklist_spinner);
        // The label colour changes only for mandatory fields.
        if (z2) {
            deskLabelTextSpinner.setLabelColor(i2);
        }
        deskLabelTextSpinner.setPadding(0, dimension, 0, dimension);
        deskLabelTextSpinner.setLabelText(str);
        // Items and the z3 flag are passed through unchanged.
        deskLabelTextSpinner.setItemsArray(arrayList, z3);
        // A read-only field disables only the inner spinner, so the label still shows.
        if (z) {
            deskLabelTextSpinner.getSpinner().setEnabled(false);
        }
        TextView textView = (TextView) linearLayout.findViewById(R.id.picklist_error);
        DeskCommonUtil instance2 = DeskCommonUtil.getInstance();
        // The error text names the field's label, so each field shows its own message.
        textView.setText(instance2.getLocalisedString(addEditTicketActivity, R.string.DeskPortal_Errormsg_custom_filed_empty, str));
        // The mandatory flag is stored on the returned layout so form checks can read it from the
        // view alone.
        linearLayout.setTag(R.id.ticket_field_is_mandatory, Boolean.valueOf(z2));
        return linearLayout;
    }

    /**
     * Builds a 12sp label for a ticket-form field, coloured with i2 only when z is true.
     */
    public static TextView createLabelView(AddEditTicketActivity addEditTicketActivity, String str, boolean z, int i2) {
        TextView textView = new TextView(addEditTicketActivity);
        textView.setText(str);
        // Size in scaled pixels, so it follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setTextDirection(5);
        // The style is applied after the size, so a text size inside the style would override
        // 12sp.
        ViewUtils.setTextAppearance(R.style.MultiSpinnerTextTheme, textView);
        if (z) {
            textView.setTextColor(i2);
        }
        return textView;
    }

    @Override
    public final boolean test(Object obj) {
        return false;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 13:
                return "service config is unused";
            case 17:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    /**
     * Throws any throwable, checked ones included, without wrapping. T is inferred as an unchecked
     * type, so no throws clause is needed. The RuntimeException return type lets callers write
     * throw rethrow(th) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked and erased, so the original object is thrown as is.
        throw (T) th;
    }
}
