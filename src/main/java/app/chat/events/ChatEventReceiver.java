/*
 * Adapts one wrapped object, target, to several listener and callback interfaces, so one class can
 * show gmt and name on a TimeslotFragment, open articles, wrap an image downloader, act as an
 * equality predicate, react to chat errors and dispatch server events. Which methods work depends
 * on what target holds, because most of them cast target to the type they need and throw
 * ClassCastException on any other type. The main path is handleServerEvent, which branches on an
 * event code and a module name. It rewrites the matching ChatSession and its stored messages
 * through the content resolver, then tells the chat UI to refresh with a local "receivelivechat"
 * broadcast. The int constructor supplies the pool that getExecutor and the END_SUPPORT path cast
 * target back to.
 */
package app.chat.events;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import model.ArticleEvent;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;

import com.zoho.livechat.android.listeners.OpenArticleListener;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import app.io.FullSkipInputStream;
import app.chat.transfer.RetryTask;
import app.tickets.NotificationHelper;
import app.chat.ui3.ActionClickListener;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.TimeslotFragment;

import chat.network.ErrorCallback;
import java.util.function.Predicate;
import image.cache.AppContext;
import image.cache.ChatConstants;
import io.grpc.f_2;
import livechat.LiveChatHelper;
import concurrency.threads.ChatAdapter;
import listeners.SearchListener;
import listeners.ResultListener;

import kotlin.jvm.internal.Intrinsics;
import utils.ChatUtils;
import providers.ChatsProvider;
import providers.ChatUri;
import tasks.ChatDatabaseTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.StringUtils;
import timing.TimeoutExecutor;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements seven interfaces, but an instance works only through those that match what target
 * holds; for example onArticleClicked needs a SalesIQActivity, while getStream needs an
 * ImageDownloader.
 */
public final class ChatEventReceiver implements TopicDetailsLoader, SearchListener, OpenArticleListener, ErrorCallback, ResultListener, ImageDownloader, Predicate {
    /**
     * Set once by a constructor and never reassigned; its runtime type decides which methods can
     * be called without a failing cast.
     */
    public final Object target;

    /**
     * Wraps any object as it is, so the caller must later call only the methods whose casts fit
     * it.
     */
    public ChatEventReceiver(Object target) {
        this.target = target;
    }

    /**
     * Builds a TimeoutExecutor on DefaultScheduler.INSTANCE with the given unit; the int
     * constructor with 13 gives the same result as passing TimeUnit.MINUTES here.
     */
    public ChatEventReceiver(TimeUnit timeUnit) {
        this.target = new TimeoutExecutor(DefaultScheduler.INSTANCE, timeUnit);
    }

    public ChatEventReceiver(int n) {
        // 13 selects the minute-based timeout executor, anything else a single-thread pool
        if (n != 13) {
            // A fixed pool of one thread runs submitted tasks one at a time in submission order;
            // the cast holds because newFixedThreadPool returns a ThreadPoolExecutor.
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
            this.target = threadPoolExecutor;
        } else {
            this.target = new TimeoutExecutor(DefaultScheduler.INSTANCE, TimeUnit.MINUTES);
        }
    }

    /**
     * Empty body, so a cancel leaves target and all chat state unchanged.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onChatInfo(Map map) {
        // Two-level cast: target is an ActionClickListener whose own target field holds the
        // TimeslotFragment, and the map is kept on that fragment before its label is set.
        Object object = this.target;
        ((TimeslotFragment)((ActionClickListener)object).target).timezoneInfo = map;
        // With gmt "+05:30" and name "Asia/Kolkata" the label reads "+05:30 Asia/Kolkata", joined
        // by a single space; setText changes a view, so this must run on the UI thread.
        String string2 = ChatUtils.asString(map.get("gmt")) + " " + ChatUtils.asString(map.get("name"));
        ((TimeslotFragment)((ActionClickListener)object).target).tzValue.setText(string2);
    }

    @Override
    public final void onArticleClicked(ArticleEvent articleEvent) {
        // The open is recorded by id first, and ArticlesActivity then receives the same id under
        // the article_id extra.
        ChatUtils.recordArticleOpen(articleEvent.id);
        // target must be a SalesIQActivity, which serves both as the Intent context and as the
        // caller of startActivity.
        SalesIQActivity salesIQActivity = (SalesIQActivity)this.target;
        Intent intent = new Intent(salesIQActivity, ArticlesActivity.class);
        intent.putExtra("article_id", articleEvent.id);
        salesIQActivity.startActivity(intent);
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this process for
     * receivelivechat get the wmsconnect message with status true.
     */
    public final void sendConnectBroadcast() {
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "wmsconnect");
        intent.putExtra("status", true);
        LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }

    @Override
    public final InputStream getStream(String string2, Object object) throws java.io.IOException {
        // Delegates to the wrapped downloader, then wraps only HTTP and HTTPS streams.
        InputStream inputStream = ((ImageDownloader)this.target).getStream(string2, object);
        // An http or https string falls through the two empty cases to the wrapping return below,
        // and every other scheme returns the raw stream.
        switch (ImageDownloader.Scheme.ofUri(string2)) {
            default: {
                return inputStream;
            }
            case HTTP: 
            case HTTPS: 
        }
        return new FullSkipInputStream(inputStream);
    }

    @Override
    public final boolean test(Object object) {
        // Null-aware equality: true when object and target are both null, otherwise the result of
        // comparing them with equals.
        return Intrinsics.areEqual(object, this.target);
    }

    /**
     * Dispatches on the event code n: 114 handles module-specific chat updates, 113 handles an
     * END_SUPPORT close, 35 handles leaving or a typing reset, and any other code is ignored.
     * Nested maps are read by casting, so a missing nested map makes the next lookup on it throw.
     */
    public final void handleServerEvent(int n, Hashtable arguments) {
        if (n == 114) {
            // The first four module names are compared case-sensitively with equals and the last
            // five with equalsIgnoreCase, so "BLOCKIP" is ignored while "TRANSCHAT" is handled.
            String string2 = ChatUtils.asString(arguments.get("module"));
            if (string2.equals("blockip")) {
                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                // Every row at ChatsProvider.CONTENT_URI gets STATUS 4 and UNREAD_COUNT 0, because
                // selection and selection arguments are null.
                ContentValues contentValues = new ContentValues();
                contentValues.put("STATUS", Integer.valueOf(4));
                contentValues.put("UNREAD_COUNT", Integer.valueOf(0));
                // Visitor and conversation state are cleared before the provider update.
                ChatUtils.clearVisitorState();
                ChatUtils.clearConversationState();
                contentResolver.update(ChatsProvider.CONTENT_URI, contentValues, null, null);
                // Stores embednotallowed as true through the editor obtained from f_2.I(); apply
                // writes in the background and does not report failure.
                SharedPreferences.Editor editor = f_2.I().edit();
                editor.putBoolean("embednotallowed", true);
                editor.apply();
                Uri chatUri = ChatUri.CONTENT_URI;
                // Deletes every row at ChatUri.CONTENT_URI, then notifies observers of that URI so
                // they reload.
                contentResolver.delete(chatUri, null, null);
                contentResolver.notifyChange(chatUri, null);
                Application application = AppContext.chatNotificationChannel.application;
                Random random = ChatConstants.random;
                // Cancels every notification this app has shown, then sends a closeui broadcast to
                // the chat screens.
                new NotificationHelper(application).notificationManager.cancelAll();
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", "closeui");
                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                // Push is unregistered only when both fcmid and pushstatus are stored; either one
                // alone skips it.
                if (f_2.I().contains("fcmid") && f_2.I().contains("pushstatus")) {
                    ChatUtils.unregisterPush();
                }
                // RetryTask(1) runs later on the main handler's thread, after this method has
                // returned.
                AppContext.chatNotificationChannel.mainHandler.post(new RetryTask(1));
            } else if (string2.equals("acctranschat")) {
                // chid is resolved before the lookup; a null session skips the whole module
                // without any update or broadcast.
                ChatSession chatSession = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid"))));
                if (chatSession != null) {
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    // msg must be a map; its time becomes both the message time and the session's
                    // lastMessageTime.
                    Hashtable variable = (Hashtable)arguments.get("msg");
                    long l = StringUtils.getLong(variable, "time");
                    String string3 = chatSession.convId;
                    String chatId = chatSession.chatId;
                    int status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                    MessageMeta messageMeta = new MessageMeta(variable);
                    // The message text comes from the msg key inside msg; without that key the
                    // text is null.
                    String string4 = variable.containsKey("msg") ? ChatUtils.asString(variable.get("msg")) : null;
                    CursorUtility utility = CursorUtility.INSTANCE;
                    // The inserted message has an empty sender and no display name; the same
                    // argument pattern, with sender and name varying, repeats in the module
                    // branches below.
                    ChatMessage chatMessage = new ChatMessage(string3, chatId, "", null, null, l, 0L, 5, string4, status, false, null, messageMeta, null);
                    CursorUtility.k(contentResolver, chatMessage);
                    chatSession.lastMessageTime = l;
                    chatSession.isPending = false;
                    // When present, attenderemail is kept both on the session and in shared
                    // preferences under the same key.
                    if (arguments.containsKey("attenderemail")) {
                        chatSession.attenderEmail = ChatUtils.asString(arguments.get("attenderemail"));
                        SharedPreferences.Editor editor = f_2.I().edit();
                        editor.putString("attenderemail", chatSession.attenderEmail);
                        editor.apply();
                    }
                    if (arguments.containsKey("msg")) {
                        Hashtable message = (Hashtable)arguments.get("msg");
                        // Operator details are taken only when opruser contains lsuid, and then
                        // dname, lsuid and image_fkey are all copied together.
                        if (message.containsKey("opruser")) {
                            Hashtable operator = (Hashtable)message.get("opruser");
                            if (operator.containsKey("lsuid")) {
                                chatSession.attenderName = ChatUtils.asString(operator.get("dname"));
                                chatSession.attenderId = ChatUtils.asString(operator.get("lsuid"));
                                chatSession.attenderImageKey = ChatUtils.asString(operator.get("image_fkey"));
                            }
                        }
                    }
                    // The session is written back once every field change is done, so the stored
                    // row holds them before the refreshchat broadcast for this chid goes out.
                    utility.j(contentResolver, chatSession, true);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatSession.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            } else if (string2.equals("addsupportrep")) {
                // addsupportrep stores only the message and the time; unlike acctranschat it
                // leaves isPending and the attender fields alone and passes false to j.
                ChatSession chatSession = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid"))));
                if (chatSession != null) {
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    Hashtable variable = (Hashtable)arguments.get("msg");
                    long l = StringUtils.getLong(variable, "time");
                    String string5 = chatSession.convId;
                    String chatId = chatSession.chatId;
                    int status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                    MessageMeta messageMeta = new MessageMeta(variable);
                    String string6 = variable.containsKey("msg") ? ChatUtils.asString(variable.get("msg")) : null;
                    CursorUtility utility = CursorUtility.INSTANCE;
                    ChatMessage chatMessage = new ChatMessage(string5, chatId, "", null, null, l, 0L, 5, string6, status, false, null, messageMeta, null);
                    CursorUtility.k(contentResolver, chatMessage);
                    chatSession.lastMessageTime = l;
                    utility.j(contentResolver, chatSession, false);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatSession.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            } else if (string2.equals("VISITORNAMECHANGE")) {
                // Reads msg, then VISITORDATA, then name by casting each level; the name is stored
                // under livechatname, and no session or broadcast is touched.
                String name = (String)((Hashtable)((Hashtable)arguments.get("msg")).get("VISITORDATA")).get("name");
                SharedPreferences.Editor editor = f_2.I().edit();
                editor.putString("livechatname", name);
                editor.apply();
            } else if (string2.equalsIgnoreCase("acceptforward")) {
                // Uses the active chat rather than the event's chid; with no active chat nothing
                // happens.
                ChatSession chatSession = ChatUtils.getActiveChat();
                if (chatSession != null) {
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    Hashtable variable = (Hashtable)arguments.get("msg");
                    long l = StringUtils.getLong(variable, "time");
                    String string7 = chatSession.convId;
                    String chatId = chatSession.chatId;
                    String sender = ChatUtils.asString(arguments.get("sender"));
                    int status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                    MessageMeta messageMeta = new MessageMeta(variable);
                    // The top-level dname becomes the message's display name, and sender is copied
                    // into the message as well.
                    String string8 = ChatUtils.asString(arguments.get("dname"));
                    String string9 = variable.containsKey("msg") ? ChatUtils.asString(variable.get("msg")) : null;
                    CursorUtility utility = CursorUtility.INSTANCE;
                    ChatMessage chatMessage = new ChatMessage(string7, chatId, sender, string8, null, l, 0L, 5, string9, status, false, null, messageMeta, null);
                    CursorUtility.k(contentResolver, chatMessage);
                    chatSession.lastMessageTime = l;
                    chatSession.isPending = false;
                    // opruser is read from msg here; as in acctranschat, the three attender fields
                    // are copied only when lsuid is present.
                    if (variable.containsKey("opruser")) {
                        Hashtable operator = (Hashtable)variable.get("opruser");
                        if (operator.containsKey("lsuid")) {
                            chatSession.attenderName = ChatUtils.asString(operator.get("dname"));
                            chatSession.attenderId = ChatUtils.asString(operator.get("lsuid"));
                            chatSession.attenderImageKey = ChatUtils.asString(operator.get("image_fkey"));
                        }
                    }
                    utility.j(contentResolver, chatSession, true);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatSession.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            } else if (string2.equalsIgnoreCase("forwardsupport")) {
                // forwardsupport stores the message with sender and display name and updates
                // lastMessageTime, but leaves isPending and the attender fields unchanged.
                ChatSession chatSession = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid"))));
                if (chatSession != null) {
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    Hashtable variable = (Hashtable)arguments.get("msg");
                    long l = StringUtils.getLong(variable, "time");
                    String string10 = chatSession.convId;
                    String chatId = chatSession.chatId;
                    String sender = ChatUtils.asString(arguments.get("sender"));
                    int status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                    MessageMeta messageMeta = new MessageMeta(variable);
                    String string11 = ChatUtils.asString(arguments.get("dname"));
                    String string12 = variable.containsKey("msg") ? ChatUtils.asString(variable.get("msg")) : null;
                    CursorUtility utility = CursorUtility.INSTANCE;
                    ChatMessage chatMessage = new ChatMessage(string10, chatId, sender, string11, null, l, 0L, 5, string12, status, false, null, messageMeta, null);
                    CursorUtility.k(contentResolver, chatMessage);
                    chatSession.lastMessageTime = l;
                    utility.j(contentResolver, chatSession, true);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatSession.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            } else if (string2.equalsIgnoreCase("joinsupport")) {
                ChatSession chatSession = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid"))));
                if (chatSession != null) {
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    Hashtable variable = (Hashtable)arguments.get("msg");
                    long l = StringUtils.getLong(variable, "time");
                    String string13 = chatSession.convId;
                    String chatId = chatSession.chatId;
                    String sender = ChatUtils.asString(arguments.get("sender"));
                    int status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                    MessageMeta messageMeta = new MessageMeta(variable);
                    String string14 = variable.containsKey("msg") ? ChatUtils.asString(variable.get("msg")) : null;
                    CursorUtility utility = CursorUtility.INSTANCE;
                    ChatMessage chatMessage = new ChatMessage(string13, chatId, sender, null, null, l, 0L, 5, string14, status, false, null, messageMeta, null);
                    CursorUtility.k(contentResolver, chatMessage);
                    chatSession.lastMessageTime = l;
                    // The attender name comes from the top-level dname, while the image key and id
                    // come from opruser and are each replaced only when present and non-null, so
                    // older values survive a partial opruser.
                    chatSession.attenderName = ChatUtils.asString(arguments.get("dname"));
                    chatSession.isPending = false;
                    if (variable.containsKey("opruser")) {
                        Hashtable operator = (Hashtable)variable.get("opruser");
                        if (operator.containsKey("image_fkey") && operator.get("image_fkey") != null) {
                            chatSession.attenderImageKey = ChatUtils.asString(operator.get("image_fkey"));
                        }
                        if (operator.containsKey("lsuid") && operator.get("lsuid") != null) {
                            chatSession.attenderId = ChatUtils.asString(operator.get("lsuid"));
                        }
                    }
                    utility.j(contentResolver, chatSession, true);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatSession.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            } else if (string2.equalsIgnoreCase("updatechatparticipant")) {
                ChatSession chatSession = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid"))));
                if (chatSession != null) {
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    Hashtable variable = (Hashtable)arguments.get("msg");
                    long l = StringUtils.getLong(variable, "time");
                    String string15 = chatSession.convId;
                    String chatId = chatSession.chatId;
                    String sender = ChatUtils.asString(arguments.get("sender"));
                    int status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                    MessageMeta messageMeta = new MessageMeta(variable);
                    String string16 = variable.containsKey("msg") ? ChatUtils.asString(variable.get("msg")) : null;
                    CursorUtility utility = CursorUtility.INSTANCE;
                    ChatMessage chatMessage = new ChatMessage(string15, chatId, sender, null, null, l, 0L, 5, string16, status, false, null, messageMeta, null);
                    CursorUtility.k(contentResolver, chatMessage);
                    chatSession.lastMessageTime = l;
                    // String.valueOf turns a missing mode into "null", which takes the update
                    // branch; only mode CHATMONITOR_JOIN skips the attender and isPending changes,
                    // and the message is stored either way.
                    if (!String.valueOf(variable.get("mode")).equals("CHATMONITOR_JOIN")) {
                        chatSession.attenderName = ChatUtils.asString(arguments.get("dname"));
                        chatSession.isPending = false;
                        if (variable.containsKey("opruser")) {
                            Hashtable operator = (Hashtable)variable.get("opruser");
                            if (operator.containsKey("image_fkey") && operator.get("image_fkey") != null) {
                                chatSession.attenderImageKey = ChatUtils.asString(operator.get("image_fkey"));
                            }
                            if (operator.containsKey("lsuid") && operator.get("lsuid") != null) {
                                chatSession.attenderId = ChatUtils.asString(operator.get("lsuid"));
                            }
                        }
                    }
                    utility.j(contentResolver, chatSession, true);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatSession.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            } else if (string2.equalsIgnoreCase("transchat")) {
                // transchat applies the same updates as joinsupport.
                ChatSession chatSession = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid"))));
                if (chatSession != null) {
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    Hashtable variable = (Hashtable)arguments.get("msg");
                    long l = StringUtils.getLong(variable, "time");
                    String string17 = chatSession.convId;
                    String chatId = chatSession.chatId;
                    String sender = ChatUtils.asString(arguments.get("sender"));
                    int status = ZohoLDContract.MSGSTATUS.DELIVERED.b();
                    MessageMeta messageMeta = new MessageMeta(variable);
                    String string18 = variable.containsKey("msg") ? ChatUtils.asString(variable.get("msg")) : null;
                    CursorUtility utility = CursorUtility.INSTANCE;
                    ChatMessage chatMessage = new ChatMessage(string17, chatId, sender, null, null, l, 0L, 5, string18, status, false, null, messageMeta, null);
                    CursorUtility.k(contentResolver, chatMessage);
                    chatSession.lastMessageTime = l;
                    chatSession.attenderName = ChatUtils.asString(arguments.get("dname"));
                    chatSession.isPending = false;
                    if (variable.containsKey("opruser")) {
                        Hashtable operator = (Hashtable)variable.get("opruser");
                        if (operator.containsKey("image_fkey") && operator.get("image_fkey") != null) {
                            chatSession.attenderImageKey = ChatUtils.asString(operator.get("image_fkey"));
                        }
                        if (operator.containsKey("lsuid") && operator.get("lsuid") != null) {
                            chatSession.attenderId = ChatUtils.asString(operator.get("lsuid"));
                        }
                    }
                    utility.j(contentResolver, chatSession, true);
                    Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatSession.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                }
            }
        } else if (n == 113) {
            // The mode is read from msg before chid is checked, so every 113 event needs a msg map
            // holding a mode string.
            String string19 = (String)((Hashtable)arguments.get("msg")).get("mode");
            // Only END_SUPPORT, in any letter case, together with a chid goes on; every other mode
            // is ignored.
            if (arguments.containsKey("chid") && string19.equalsIgnoreCase("END_SUPPORT")) {
                // When the sender matches, the work goes to the pool as ChatDatabaseTask 25 with
                // this receiver and the arguments, so target must be a ThreadPoolExecutor here;
                // submit returns at once, so the lookup below may run before the task does.
                if (ChatUtils.matchesSender(ChatUtils.asString(arguments.get("sender")))) {
                    ((ThreadPoolExecutor)this.target).submit(new ChatDatabaseTask(25, this, arguments));
                } else {
                    String chatId = ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid")));
                    ChatSession chatSession = ChatUtils.getChat(chatId);
                    ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                    if (chatSession != null) {
                        // In the other branch the session time comes from
                        // LiveChatHelper.elapsedSinceStoredTime and the session is written back
                        // with false; endChat then runs for the resolved id even when no session
                        // exists.
                        chatSession.lastMessageTime = LiveChatHelper.elapsedSinceStoredTime();
                        CursorUtility.INSTANCE.j(contentResolver, chatSession, false);
                    }
                    ChatAdapter.endChat(chatId);
                }
                // The session is looked up again after either branch, so handleChatClosed gets
                // whatever is stored at that moment, possibly null.
                ChatSession chatSession = ChatUtils.getChat(ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid"))));
                ChatUtils.handleChatClosed(AppContext.chatNotificationChannel.currentActivity, chatSession);
            }
        } else if (n == 35) {
            // n is reused as a flag: 1 closes the chat UI, and 0, set by a content_moderation_end
            // action, skips that.
            n = 1;
            if (arguments.containsKey("module")) {
                if (ChatUtils.asString(arguments.get("module")).equalsIgnoreCase("leavesupport")) {
                    String string20 = ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid")));
                    ChatSession chatSession = ChatUtils.getChat(string20);
                    if (arguments.containsKey("msg")) {
                        Hashtable message = (Hashtable)arguments.get("msg");
                        // The action test ignores letter case and needs msg to be a map; without
                        // msg or action the flag stays 1.
                        if (message.containsKey("action") && message.get("action").toString().equalsIgnoreCase("content_moderation_end")) {
                            n = 0;
                        }
                    }
                    if (n != 0) {
                        ChatUtils.handleChatClosed(AppContext.chatNotificationChannel.currentActivity, chatSession);
                    }
                    // leaveChat runs in both cases, so the end of moderation still leaves the chat
                    // and only the close handling is skipped.
                    ChatAdapter.leaveChat(string20);
                }
            } else {
                // Without a module key a code-35 event clears the typing indicator; with any
                // module other than leavesupport it does nothing.
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", "ontyping");
                intent.putExtra("typing", false);
                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
            }
        }
    }

    @Override
    public final void onError(int n, String string2) {
        // target must be a ChatFragment; only an error whose string equals
        // chatFragment.chat.chatId reaches the UI thread, and chat.chatId must be non-null because
        // equals is called on it.
        ChatFragment chatFragment = (ChatFragment)this.target;
        if (chatFragment.chat.chatId.equals(string2)) {
            chatFragment.getActivity().runOnUiThread(new com.google.firebase.crashlytics.internal.common.f_2(this, 28));
        }
    }

    /**
     * Casts target, which fits when it was built by the int constructor with a value other than
     * 13, the case that stores a single-thread pool.
     */
    public final ThreadPoolExecutor getExecutor() {
        return (ThreadPoolExecutor)this.target;
    }

    /**
     * Empty, like onSuccess below, so results reported here change no state.
     */
    @Override
    public final void onFailure(int n, String string2) {
    }

    @Override
    public final void onSuccess() {
    }
}
