package utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import java.io.File;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.chat.transfer.ChatState;
import com.zoho.livechat.android.operation.LauncherOverlayManager;
import image.cache.AppContext;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import markdown.MarkdownFormatter;
import model.ArticleCategory;
import model.ArticleEvent;
import model.ChatEvent;
import model.ChatMessage;
import model.ChatSession;
import model.MessageExtras;
import providers.ChatsProvider;
import providers.MessagesProvider;

/**
 * The live chat's shared helpers: the visitor and app settings kept in its preferences, lookups
 * of stored chats, messages and articles, value conversions, text clean-up and small view tasks.
 * The app status the server answers at registration is kept as JSON under "embed_status".
 */
public final class ChatUtils {
    static final Pattern CARD_NUMBER = Pattern.compile("(?<!\\d)(?:\\d[ -]?){12,18}\\d(?!\\d)");

    private ChatUtils() {
    }

    // ---- preferences and settings ----

    static SharedPreferences prefs() {
        return io.grpc.f_2.I();
    }

    static String pref(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    static boolean flag(String key, boolean fallback) {
        SharedPreferences prefs = prefs();
        return prefs == null ? fallback : prefs.getBoolean(key, fallback);
    }

    /** The app status the server sent at registration. */
    static Hashtable status() {
        Object parsed = MarkdownFormatter.parse(pref("embed_status"));
        return parsed instanceof Hashtable ? (Hashtable) parsed : new Hashtable();
    }

    static Hashtable section(String key) {
        Object value = status().get(key);
        return value instanceof Hashtable ? (Hashtable) value : new Hashtable();
    }

    public static Hashtable getEmbedSettings() {
        return section("embed");
    }

    public static Hashtable getChatSettings() {
        return section("chat_settings");
    }

    /** The chat's configuration from the server, or null before it has sent one. */
    public static Hashtable getConfig() {
        Object value = status().get("config");
        return value instanceof Hashtable ? (Hashtable) value : null;
    }

    public static Hashtable getChatConfig() {
        return section("config");
    }

    public static Hashtable getAppDetails() {
        return section("app");
    }

    public static Hashtable getLibraryProperties() {
        return section("library");
    }

    static boolean setting(Hashtable table, String key, boolean fallback) {
        return table.containsKey(key) ? toBoolean(table.get(key)) : fallback;
    }

    public static String getAppKey() {
        return pref("salesiq_appkey");
    }

    /** The screen's name: the channel's login stores it; before that (registration comes first) the app key initChat stored. */
    public static String getScreenName() {
        String screenName = pref("screenname");
        return screenName != null ? screenName : getAppKey();
    }

    public static String getPortalName() {
        return getScreenName();
    }

    public static String getPortalId() {
        return getScreenName();
    }

    public static String getAccountPath() {
        return getScreenName();
    }

    public static String getVisitorPathSegment() {
        return getScreenName();
    }

    public static String getAppId() {
        return toStringValue(getAppDetails().get("id"));
    }

    public static String getVisitorId() {
        String id = pref("visitorid");
        return id != null ? id : pref("annonid");
    }

    /** The visitor id the chat was started with, or the current one. */
    public static String getVisitorId(String chatId) {
        ChatSession chat = getChat(chatId);
        return chat != null && chat.visitorId != null ? chat.visitorId : getVisitorId();
    }

    public static String getSenderId() {
        return getVisitorId();
    }

    public static String getSenderId(boolean visitor) {
        return getVisitorId();
    }

    public static String getUserId() {
        return getVisitorId();
    }

    public static String getAvuid() {
        return pref("avuid");
    }

    public static String getCvuid() {
        return pref("cvuid");
    }

    public static String getUvid() {
        return pref("uvid");
    }

    public static String getVisitorInfo() {
        return getAvuid();
    }

    public static String getSessionId() {
        return pref("session_id");
    }

    public static String getSessionToken() {
        return pref("sid");
    }

    public static String getConnectParams() {
        return pref("embeduname") != null ? pref("embeduname") : getAppKey();
    }

    /** The visitor's details for the connection, as JSON. */
    public static String getExtraInfo(boolean withName) {
        Hashtable info = new Hashtable();
        if (withName && pref("livechatname") != null) {
            info.put("name", pref("livechatname"));
        }
        if (pref("livechatemail") != null) {
            info.put("email", pref("livechatemail"));
        }
        if (pref("livechatphone") != null) {
            info.put("phone", pref("livechatphone"));
        }
        return MarkdownFormatter.serialize(info);
    }

    /** The visitor's name; a guest gets "Visitor" plus the end of the visitor id when asked. */
    public static String getVisitorName(boolean orGuest) {
        String name = pref("livechatname");
        if (name != null && name.trim().length() > 0) {
            return name;
        }
        if (!orGuest) {
            return null;
        }
        String id = getVisitorId();
        return "Visitor " + (id != null && id.length() > 4 ? id.substring(id.length() - 4) : "");
    }

    public static String getCurrentTimestamp(boolean orGuest) {
        return getVisitorName(orGuest);
    }

    public static String getSenderName() {
        return getVisitorName(true);
    }

    public static boolean isGuestName(String name) {
        return name == null || name.trim().isEmpty() || name.startsWith("Visitor ");
    }

    public static String getLanguage() {
        return pref("language");
    }

    public static String getLanguageCode() {
        String language = getLanguage();
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    public static String getPlatform() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static boolean isInitialized() {
        return prefs() != null && getAppKey() != null;
    }

    public static boolean isSdkReady() {
        return isInitialized() && pref("embed_status") != null;
    }

    /** A message's meta as it is stored with the message. */
    public static MessageExtras getMetaString(ChatEvent.Meta meta) {
        return meta == null ? null : new MessageExtras(meta.data);
    }

    /** True when sender is this visitor. */
    public static boolean matchesSender(String sender) {
        return sender != null && sender.equals(getVisitorId());
    }

    /** A chat ended on the server: an open chat screen refreshes to its ended state. */
    public static void handleChatClosed(Activity activity, ChatSession chat) {
        if (chat == null) {
            return;
        }
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", chat.chatId);
        intent.putExtra("endchat", true);
        LocalBroadcastManager.getInstance(activity != null ? activity : AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }

    public static boolean isVisitorInitialised() {
        return pref("annonid") != null;
    }

    public static boolean isSessionValid() {
        return pref("sid") != null;
    }

    public static boolean isConnected() {
        return app.livechat.core.ChatConnector.status == com.zoho.livechat.android.comm.LiveChatAdapter.Status.CONNECTED;
    }

    public static boolean isEnabled() {
        return isInitialized() && setting(getEmbedSettings(), "enabled", true);
    }

    public static boolean isAppEnabled() {
        return isEnabled();
    }

    public static boolean isAppActive() {
        return io.grpc.f_2.l;
    }

    public static boolean isChatEnabled() {
        return isInitialized() && setting(getEmbedSettings(), "chat_enabled", true);
    }

    public static boolean isChatDisabled() {
        return !isChatEnabled();
    }

    public static boolean isChatAllowed() {
        return isChatEnabled() && !isConversationLimitReached();
    }

    public static boolean isChatReady() {
        return isSdkReady();
    }

    public static boolean isChatAvailable() {
        return isChatEnabled() && (isOperatorOnline() || isAvailableOffline(null));
    }

    /** Offline chats are taken as messages when the app status allows it. */
    public static boolean isAvailableOffline(ChatSession chat) {
        return setting(getEmbedSettings(), "offline_messages", true);
    }

    public static boolean isOperatorOnline() {
        return setting(getEmbedSettings(), "operators_online", false);
    }

    public static boolean isStartChatAllowed() {
        return isChatAllowed();
    }

    public static boolean isConversationsEnabled() {
        return setting(getEmbedSettings(), "conversations_enabled", true);
    }

    public static boolean isConversationLimitReached() {
        Object limit = getEmbedSettings().get("max_open_chats");
        return limit != null && getOpenChatCount() >= toInt(limit);
    }

    public static boolean isArticlesEnabled() {
        return flag("enablearticles", false) || setting(getEmbedSettings(), "articles_enabled", false);
    }

    public static boolean isFileSharingEnabled() {
        return setting(getChatSettings(), "file_sharing", true);
    }

    public static boolean isCardMaskingEnabled() {
        return setting(getChatSettings(), "mask_card_number", false);
    }

    public static boolean isChatInfoRestricted() {
        return setting(getChatSettings(), "hide_chat_info", false);
    }

    public static boolean isReopenDisabled() {
        return !setting(getChatSettings(), "allow_chat_reopen", true);
    }

    public static boolean isEmptyStateEnabled() {
        return setting(getEmbedSettings(), "empty_state", true);
    }

    public static boolean isLauncherEnabled() {
        return flag("launcher_enabled", true);
    }

    public static boolean isLauncherHidden() {
        return !setting(getEmbedSettings(), "show_launcher", true);
    }

    public static boolean isFabDisabled() {
        return flag("fab_disabled", false);
    }

    public static boolean isUtsEnabled() {
        return setting(getEmbedSettings(), "tracking", false);
    }

    public static boolean isConsentRequired() {
        return getConsentMode() != 0 && !flag("gdpr_consent", false);
    }

    /** 0 none, 1 a consent banner, 2 consent before chatting. */
    public static int getConsentMode() {
        return toInt(getChatSettings().get("consent_mode"));
    }

    public static int getConversationArgument() {
        return getConsentMode();
    }

    public static int getConnectionMode() {
        return toInt(getEmbedSettings().get("language_mode"));
    }

    /** 0: ask the pre-chat fields on a form, 1: ask them in the conversation. */
    public static int getPreChatFormType() {
        return toInt(getChatSettings().get("prechat_type"));
    }

    /** The form's action on a plain submit (PreChatFormFragment.REQUEST_*). */
    public static int getDefaultAction() {
        return toInt(getChatSettings().get("default_action"));
    }

    public static boolean requiresConfirmation() {
        return setting(getChatSettings(), "confirm_department", false);
    }

    public static long getProactiveTimeout() {
        return toLong(getChatSettings().get("proactive_timeout"));
    }

    public static long getWaitingTime() {
        return toLong(getChatSettings().get("waiting_time"));
    }

    public static String getTermsUrl() {
        return getString(getChatSettings().get("terms_url"));
    }

    public static String getGdprPolicyUrl() {
        return getString(getChatSettings().get("privacy_url"));
    }

    public static String getConversationTitle() {
        return getString(section("config").get("conversation_title"));
    }

    public static String getFaqTitle() {
        return getString(section("config").get("faq_title"));
    }

    public static int getNotificationIcon() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt("notificationicon", 0);
    }

    public static boolean shouldNotify() {
        return flag("enablepush", true) && !io.grpc.f_2.l;
    }

    public static boolean isKeyValid(String appKey, String accessKey) {
        return prefs() == null || !(String.valueOf(appKey).equals(getAppKey()) && String.valueOf(accessKey).equals(pref("salesiq_accesskey")));
    }

    // ---- form and proactive state ----

    public static boolean isFormInProgress() {
        return flag("form_in_progress", false);
    }

    public static void resetFormProgress() {
        edit().putBoolean("form_in_progress", false).apply();
    }

    public static void clearFormState() {
        edit().remove("form_in_progress").remove("form_data").apply();
    }

    /** Whether the form was answered; the callers check themselves whether there is a form. */
    public static boolean isFormCompleted(ChatEvent form) {
        return flag("prechat_completed", false);
    }

    public static boolean isIntroductionCompleted(Object introduction) {
        return flag("introduction_completed", false);
    }

    public static boolean isTriggeredChat() {
        return pref("proactive_chid") != null;
    }

    public static boolean isProactiveChat() {
        return isTriggeredChat();
    }

    public static boolean isProactiveActive() {
        return pref("proactive_question_time") != null;
    }

    public static boolean hasActiveInitiation() {
        return isTriggeredChat() && findChatSession("trigger_temp_chid") != null;
    }

    public static void clearTempChat() {
        edit().remove("proactive_chid").remove("proactive_question_time").apply();
    }

    public static void clearVisitorState() {
        edit().remove("proactive_chid").apply();
    }

    public static void clearConversationState() {
        edit().remove("proactive_question_time").apply();
    }

    public static void clearDraftState() {
        edit().remove("draft").apply();
    }

    /** Ends the form's session (the flag ChatFragment sets before it queues the form); the channel's login (sid, session_id) stays. */
    public static void clearSessionData() {
        edit().remove("proactive_form_context_started").apply();
    }

    public static void resetChatWindowState() {
        io.grpc.f_2.m = "temp_chid";
    }

    static SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    // ---- stored chats and messages ----

    static ChatSession chatWhere(String where, String[] args) {
        if (CursorUtility.db == null) {
            return null;
        }
        try (Cursor cursor = CursorUtility.db.getReadableDatabase().query("SIQ_CONVERSATIONS", null, where, args, null, null, "LMTIME DESC")) {
            return cursor.moveToFirst() ? new ChatSession(cursor) : null;
        }
    }

    public static ChatSession getChat(String chatId) {
        return chatId == null ? null : chatWhere("CHATID=?", new String[]{chatId});
    }

    public static ChatSession getChatById(String chatId) {
        return getChat(chatId);
    }

    public static ChatSession findChatSession(String chatId) {
        return getChat(chatId);
    }

    public static ChatSession getChatByConvId(String convId) {
        return convId == null ? null : chatWhere("CONVID=?", new String[]{convId});
    }

    public static ChatSession getChatSession(String convId) {
        return getChatByConvId(convId);
    }

    /** The newest chat that is not over (status 1, 2, 5, 6 or 7). */
    public static ChatSession getActiveChat() {
        return chatWhere("STATUS IN (1,2,5,6,7)", null);
    }

    public static ChatSession getActiveSession() {
        return getActiveChat();
    }

    /** The chat the visitor has open. */
    public static ChatSession getOpenChat() {
        return getChat(io.grpc.f_2.m);
    }

    public static ChatSession getCurrentChat() {
        ChatSession open = getOpenChat();
        return open != null ? open : getActiveChat();
    }

    public static boolean isChatStarted(ChatSession chat) {
        return chat != null && chat.chatId != null && !"temp_chid".equals(chat.chatId) && !"trigger_temp_chid".equals(chat.chatId);
    }

    static int getOpenChatCount() {
        if (CursorUtility.db == null) {
            return 0;
        }
        try (Cursor cursor = CursorUtility.d("SELECT COUNT(*) FROM SIQ_CONVERSATIONS WHERE STATUS IN (1,2,5)")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Chats whose messages are still waiting to be sent. */
    public static int getPendingCount() {
        if (CursorUtility.db == null) {
            return 0;
        }
        try (Cursor cursor = CursorUtility.db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM SIQ_MESSAGES WHERE STATUS=?",
                new String[]{String.valueOf(com.zoho.livechat.android.provider.ZohoLDContract.MSGSTATUS.NOTSENT.b())})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Every stored chat, newest first. */
    public static ArrayList getConversations(Object filter) {
        ArrayList chats = new ArrayList();
        if (CursorUtility.db == null) {
            return chats;
        }
        try (Cursor cursor = CursorUtility.d("SELECT * FROM SIQ_CONVERSATIONS ORDER BY LMTIME DESC")) {
            while (cursor.moveToNext()) {
                chats.add(new ChatSession(cursor));
            }
        }
        return chats;
    }

    /** The chat's messages, newest first (the chat list is laid out reversed; its first row is the latest). */
    public static Cursor getMessagesCursor(String chatId, String convId) {
        if (chatId != null) {
            return CursorUtility.c("CHATID=?", new String[]{chatId}, "STIME DESC");
        }
        return CursorUtility.c("CONVID=?", new String[]{String.valueOf(convId)}, "STIME DESC");
    }

    static ChatMessage messageWhere(String where, String[] args, String order) {
        if (CursorUtility.db == null) {
            return null;
        }
        try (Cursor cursor = CursorUtility.c(where, args, order)) {
            return cursor.moveToFirst() ? new ChatMessage(cursor) : null;
        }
    }

    public static ChatMessage getMessage(String messageId) {
        return messageId == null ? null : messageWhere("MSGID=?", new String[]{messageId}, null);
    }

    /** The first message of the conversation. */
    public static ChatMessage getMessageById(String convId) {
        return convId == null ? null : messageWhere("CONVID=?", new String[]{convId}, "STIME ASC");
    }

    public static ChatMessage getLatestMessage(String chatId) {
        return chatId == null ? null : messageWhere("CHATID=?", new String[]{chatId}, "STIME DESC");
    }

    public static ChatMessage getLatestBotMessage(String chatId) {
        return chatId == null ? null : messageWhere("CHATID=? AND IS_BOT=1", new String[]{chatId}, "STIME DESC");
    }

    /** The conversation's question (type 1) that a new chat is sent with, not a form's or answer's message after it. */
    public static ChatMessage getLastMessage(String convId) {
        return convId == null ? null : messageWhere("CONVID=? AND TYPE=1", new String[]{convId}, "STIME DESC");
    }

    public static void removeMessage(String chatId) {
        AppContext.chatNotificationChannel.application.getContentResolver().delete(MessagesProvider.CONTENT_URI, "CHATID=? AND STATUS=?",
                new String[]{chatId, String.valueOf(com.zoho.livechat.android.provider.ZohoLDContract.MSGSTATUS.NOTSENT.b())});
    }

    /** Tells the open screens that chatId changed. */
    public static void updateChat(String chatId) {
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", chatId);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
    }

    /** Puts a message's text on its chat as the last message, with its time. */
    public static void updateLastMessage(String convId, String chatId, long time, String sender, String text, model.MessageExtras extras, boolean isBot) {
        ContentValues values = new ContentValues();
        values.put("LASTMSG", text);
        values.put("LMTIME", time);
        AppContext.chatNotificationChannel.application.getContentResolver().update(ChatsProvider.CONTENT_URI, values, "CHATID=?", new String[]{chatId});
    }

    public static void insertMessage(String convId, String chatId, long time, String sender, String displayName, model.MessageExtras extras, boolean isBot) {
        ChatMessage message = new ChatMessage(convId, chatId, sender, displayName, String.valueOf(time), time, time, 1, null,
                com.zoho.livechat.android.provider.ZohoLDContract.MSGSTATUS.DELIVERED.b(), isBot, null, null, extras);
        CursorUtility.k(AppContext.chatNotificationChannel.application.getContentResolver(), message);
    }

    public static boolean needsTranscriptSync(String chatId) {
        return getLatestMessage(chatId) == null;
    }

    /** Seconds left of a timer of timeout seconds that started at startTime. */
    public static int getRemainingSeconds(int timeout, long startTime) {
        long elapsed = (livechat.LiveChatHelper.elapsedSinceStoredTime() - startTime) / 1000L;
        return (int) Math.max(0L, timeout - elapsed);
    }

    public static int getRemainingSeconds(int timeout, Long startTime) {
        return getRemainingSeconds(timeout, startTime == null ? 0L : startTime.longValue());
    }

    /** Seconds left on the chat's end timer. */
    public static long getRemainingTimerSeconds(String chatId) {
        ChatSession chat = getChat(chatId);
        if (chat == null || chat.timerEndTime == 0) {
            return 0L;
        }
        return Math.max(0L, (chat.timerEndTime - livechat.LiveChatHelper.elapsedSinceStoredTime()) / 1000L);
    }

    public static String resolveChatId(String chatId) {
        if (chatId == null) {
            return null;
        }
        ChatSession chat = chatWhere("RCHATID=?", new String[]{chatId});
        return chat != null ? chat.chatId : chatId;
    }

    public static String resolveDepartment(String departmentName) {
        return departmentName;
    }

    // ---- articles ----

    public static ArrayList getArticles(String categoryId) {
        ArrayList articles = new ArrayList();
        if (CursorUtility.db == null) {
            return articles;
        }
        String sql = categoryId == null ? "SELECT * FROM SIQ_ARTICLES" : "SELECT * FROM SIQ_ARTICLES WHERE CATEGORY_ID = ?";
        try (Cursor cursor = CursorUtility.db.getReadableDatabase().rawQuery(sql, categoryId == null ? null : new String[]{categoryId})) {
            while (cursor.moveToNext()) {
                articles.add(new ArticleEvent(cursor));
            }
        }
        return articles;
    }

    public static ArticleEvent getArticle(String articleId) {
        if (CursorUtility.db == null) {
            return null;
        }
        try (Cursor cursor = CursorUtility.db.getReadableDatabase().rawQuery("SELECT * FROM SIQ_ARTICLES WHERE ARTICLE_ID = ?", new String[]{String.valueOf(articleId)})) {
            return cursor.moveToFirst() ? new ArticleEvent(cursor) : null;
        }
    }

    public static void clearArticles(String categoryId) {
        AppContext.chatNotificationChannel.application.getContentResolver().delete(database.ArticlesContract.CONTENT_URI,
                categoryId == null ? null : "CATEGORY_ID=?", categoryId == null ? null : new String[]{categoryId});
    }

    /** The categories of the stored articles. */
    public static ArrayList getCategories() {
        ArrayList categories = new ArrayList();
        if (CursorUtility.db == null) {
            return categories;
        }
        try (Cursor cursor = CursorUtility.d("SELECT CATEGORY_ID, CATEGORY_NAME, COUNT(*) FROM SIQ_ARTICLES WHERE CATEGORY_ID IS NOT NULL GROUP BY CATEGORY_ID")) {
            while (cursor.moveToNext()) {
                categories.add(new ArticleCategory(cursor.getString(0), String.valueOf(cursor.getString(1)), cursor.getInt(2)));
            }
        }
        return categories;
    }

    public static ArrayList getFaqCategories() {
        return getCategories();
    }

    public static boolean isValidCategory(String categoryId) {
        if (categoryId == null) {
            return false;
        }
        for (Object category : getCategories()) {
            if (categoryId.equals(((ArticleCategory) category).id)) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the article first in the recently viewed list. */
    public static void recordArticleOpen(String articleId) {
        Object parsed = MarkdownFormatter.parseList(pref("articles_recently_view"));
        ArrayList list = parsed instanceof ArrayList ? (ArrayList) parsed : new ArrayList();
        list.remove(articleId);
        list.add(articleId);
        edit().putString("articles_recently_view", MarkdownFormatter.toJson(list)).apply();
    }

    // ---- launcher, screens and push ----

    public static void refreshLauncher() {
        if (AppContext.chatNotificationChannel != null) {
            AppContext.chatNotificationChannel.refreshLauncher();
        }
    }

    /** Restyles the launcher shown on the current screen (a launcher being added gets its icon as it is built). */
    public static void refreshLauncherIcon() {
        LauncherOverlayManager launcher = AppContext.chatNotificationChannel;
        if (launcher != null && launcher.currentActivity != null && livechat.LiveChatHelper.activeActivities.containsKey(launcher.currentActivity.hashCode())) {
            AppContext.chatNotificationChannel.updateLauncherBadge();
        }
    }

    /** The launcher opens the open chat when there is one, else the chat's home screen. */
    public static void handleLauncherClick(Activity activity) {
        if (activity == null) {
            return;
        }
        ChatSession chat = getActiveChat();
        Intent intent;
        if (chat != null && !isConversationsEnabled()) {
            intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("chid", chat.chatId);
        } else {
            intent = new Intent(activity, SalesIQActivity.class);
        }
        activity.startActivity(intent);
    }

    public static void openSessionCard(Context context, ChatSession chat) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chid", chat.chatId);
        intent.putExtra("convID", chat.convId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUrl(String url) {
        if (url == null || AppContext.chatNotificationChannel == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.contains("://") ? url : "http://" + url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.chatNotificationChannel.application.startActivity(intent);
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }

    public static void openLink(String url) {
        openUrl(url);
    }

    public static void updatePushStatus() {
        edit().putBoolean("pushstatus", flag("enablepush", false)).apply();
    }

    public static void unregisterPush() {
        edit().remove("fcmid").remove("pushstatus").apply();
    }

    public static void ensureInitialized() {
        if (CursorUtility.db == null && AppContext.chatNotificationChannel != null) {
            CursorUtility.db = new CursorUtility.Db(AppContext.chatNotificationChannel.application);
        }
    }

    public static void handleContextCompleted() {
        ChatState.isOpen = false;
    }

    public static Object createFailure(Exception exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void logInfo() {
    }

    public static void logError() {
    }

    // ---- HTTP ----

    /** The headers every chat API call carries. */
    public static void setHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("X-SIQ-Channel", "android");
        connection.setRequestProperty("X-Pex-Agent", io.grpc.f_2.R());
        connection.setRequestProperty("X-Mobilisten-Platform", getPlatform());
        if (getAppKey() != null) {
            connection.setRequestProperty("X-appkey", getAppKey());
        }
        if (pref("salesiq_accesskey") != null) {
            connection.setRequestProperty("X-accesskey", pref("salesiq_accesskey"));
        }
        if (pref("annonid") != null) {
            connection.setRequestProperty("X-visitor-id", pref("annonid"));
        }
        if (AppContext.chatNotificationChannel != null) {
            connection.setRequestProperty("X-bundleid", AppContext.chatNotificationChannel.application.getPackageName());
        }
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
    }

    public static void setRequestHeaders(HttpURLConnection connection) {
        setHeaders(connection);
    }

    public static void addHeaders(HttpURLConnection connection) {
        setHeaders(connection);
    }

    public static void applyHeaders(HttpURLConnection connection) {
        setHeaders(connection);
    }

    public static void prepareConnection(HttpURLConnection connection) {
        setHeaders(connection);
    }

    public static String encodeParams(HashMap params) {
        StringBuilder result = new StringBuilder();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (result.length() > 0) {
                result.append('&');
            }
            try {
                result.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
        }
        return result.toString();
    }

    // ---- conversions ----

    public static String asString(Object value) {
        return value == null ? null : value.toString();
    }

    public static String asString(CharSequence value) {
        return value == null ? null : value.toString();
    }

    public static String asString(Serializable value) {
        return value == null ? null : value.toString();
    }

    public static String asString(String value) {
        return value;
    }

    public static String getString(Object value) {
        return asString(value);
    }

    public static String getString(String value) {
        return value;
    }

    public static String toStringValue(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String safeString(Object value) {
        return toStringValue(value);
    }

    public static String toText(Object value) {
        if (value instanceof Hashtable) {
            Object label = ((Hashtable) value).get("label");
            return toStringValue(label != null ? label : ((Hashtable) value).get("text"));
        }
        return toStringValue(value);
    }

    public static String toTriggerType(Object value) {
        return toStringValue(value);
    }

    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(long value) {
        return (int) value;
    }

    public static Integer toInteger(Object value) {
        return toInt(value);
    }

    public static int toInteger(long value) {
        return (int) value;
    }

    public static int asInt(Object value) {
        return toInt(value);
    }

    public static Integer asInteger(Object value) {
        return toInt(value);
    }

    public static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static long toLong(String value) {
        return toLong((Object) value);
    }

    public static long toLong(Integer value) {
        return value == null ? 0L : value.longValue();
    }

    public static Long asLong(Object value) {
        return toLong(value);
    }

    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "true".equalsIgnoreCase(value.toString().trim());
    }

    public static boolean asBoolean(Object value) {
        return toBoolean(value);
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    public static String normalize(String value) {
        return isEmpty(value) ? null : value.trim();
    }

    // ---- text ----

    public static String unescapeHtml(String text) {
        return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static String decodeHtml(String text) {
        return unescapeHtml(text);
    }

    public static String decodeText(String text) {
        return unescapeHtml(text);
    }

    public static String translate(String text) {
        return text;
    }

    public static String toSpanned(String text) {
        return text;
    }

    /** A message as shown: the text with its line breaks kept. */
    public static String formatText(String text) {
        return text == null ? "" : text.replace("<br>", "\n").replace("\r\n", "\n");
    }

    public static String formatMessage(String text) {
        return formatText(text);
    }

    public static String formatMessageText(String text) {
        return formatText(text);
    }

    public static String toDisplayText(String text) {
        return unescapeHtml(formatText(text));
    }

    public static String normalizeText(String text) {
        return text == null ? "" : text.trim();
    }

    public static String prepareText(String text) {
        return normalizeText(text);
    }

    /** A card number in the text is masked but for its last four digits. */
    public static String sanitizeText(String text) {
        if (text == null || !isCardMaskingEnabled()) {
            return text;
        }
        java.util.regex.Matcher matcher = CARD_NUMBER.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String digits = matcher.group().replaceAll("[^0-9]", "");
            String masked = digits.substring(0, digits.length() - 4).replaceAll("[0-9]", "X") + digits.substring(digits.length() - 4);
            matcher.appendReplacement(result, masked);
        }
        matcher.appendTail(result);
        return result.toString();
    }

    public static boolean hasCardNumber(String text) {
        return text != null && CARD_NUMBER.matcher(text).find();
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** "1024" bytes as "1 KB". */
    public static String formatFileSize(String bytes) {
        double size = toLong(bytes);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return (size == Math.floor(size) ? String.valueOf((long) size) : String.format(Locale.US, "%.1f", size)) + " " + units[unit];
    }

    /** A media file's length as m:ss. */
    public static String getMediaDuration(File file) {
        long millis = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            millis = toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        long seconds = millis / 1000L;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String toFileUri(File file) {
        return Uri.fromFile(file).toString();
    }

    public static String getFileUrl(File file) {
        return toFileUri(file);
    }

    public static String toUri(File file) {
        return Uri.fromFile(file).toString();
    }

    /** "yyyy-MM-dd" (or millis) to millis; "+n"/"-n" days from today. */
    public static long parseTime(String date) {
        if (date == null) {
            return 0L;
        }
        if (date.startsWith("+") || date.startsWith("-")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, parseDayOffset(date));
            return calendar.getTimeInMillis();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (Exception e) {
            return toLong(date);
        }
    }

    public static int parseDayOffset(String offset) {
        return offset == null ? 0 : toInt(offset.replace("+", ""));
    }

    public static String getMetaLabel(String code, Context context) {
        if (code == null) {
            return "";
        }
        switch (code) {
            case "MISSED_CHAT":
                return context.getString(R.string.livechat_messages_missed);
            default:
                return code;
        }
    }

    public static String getRatingText(int rating, Context context) {
        switch (rating) {
            case 1:
                return context.getString(R.string.livechat_rating_sad);
            case 2:
                return context.getString(R.string.livechat_rating_neutral);
            default:
                return context.getString(R.string.livechat_rating_happy);
        }
    }

    public static String getFeedbackText(Context context, ChatSession chat) {
        return getRatingText(chat == null ? 3 : chat.ratedType, context);
    }

    // ---- views ----

    public static Drawable getTintedDrawable(Context context, int drawableId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void styleOptionItem(LinearLayout item) {
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(android.view.Gravity.CENTER);
        int padding = io.grpc.f_2.q(8.0f);
        item.setPadding(padding, padding / 2, padding, padding / 2);
    }

    /** The meta of a form question's message: the field or the departments it asks for. */
    public static MessageExtras buildFormMeta(ChatEvent.Meta form) {
        Hashtable meta = new Hashtable();
        if (form.getField() != null) {
            Hashtable field = new Hashtable();
            field.put("name", form.getField().getKey());
            field.put("max_length", form.getField().maxLength);
            meta.put("field", field);
        }
        if (form.getDepartment() != null) {
            meta.put("department", form.getDepartment());
        }
        meta.put("optional", form.d);
        return new MessageExtras(meta);
    }

    /** Gives a button the chat's touch ripple. */
    public static void applyRipple(android.view.View view) {
        view.setBackgroundResource(com.zoho.livechat.android.R.drawable.salesiq_ripple);
    }

    /** A temp chat (temp_chid or trigger_temp_chid) is still stored, so the chat window keeps it. */
    public static boolean isTempChatRetained() {
        return findChatSession("temp_chid") != null || findChatSession("trigger_temp_chid") != null;
    }

    /** Some conversation is in the proactive state (7); a failed query counts as none. */
    public static boolean hasProactiveChat() {
        Cursor cursor = null;
        try {
            cursor = CursorUtility.d("SELECT * FROM SIQ_CONVERSATIONS WHERE STATUS = '7'");
            return cursor.moveToFirst();
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** What the visitor is told once the chat's feedback is sent. */
    public static String getSubmittedMessage(Context context, ChatSession chat) {
        return context.getString(R.string.livechat_feedback_submitted);
    }

    /** A chat that has not ended (4) or been missed (3). */
    public static boolean isChatOpen(ChatSession chat) {
        return chat != null && chat.status != 3 && chat.status != 4;
    }

    /** Empties the message input after a send. */
    public static void resetInput(android.widget.EditText input) {
        input.setText("");
    }
}
