/*
 * Holds the state and the server actions of one live chat session for the chat screen. Screens
 * observe the MutableLiveData fields, while the methods share the session and channel ids, the
 * language and the index subject. Most actions build a query of the session id, app id and
 * integration org values plus an action name. They post it through the LiveChatApi client and hand
 * the reply to a NetworkCallback made of two handlers. Where a signed-in user is logged in after
 * the scope change, an action first asks ZohoDeskAPIImpl for a token through a callback; otherwise
 * it runs at once with empty headers. loadSession reads the stored session, and connectToChat
 * joins the messaging channel, registers its handlers and turns inserted indexes into debounced
 * fetches.
 */
package app.chat.image;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;

import app.delegate.MultiDelegate;
import app.dispatch2.TaskRunnable;
import app.glue.MultiAdapter;
import app.timer.TimerWorker;
import app.util2.MenuClickListener;
import app.util2.StateHolder;
import cache.CacheWriter;
import firestore.tasks.DismissCallback;
import zoho.livechat.download.LiveChatApi;
import zoho.livechat.download.NetworkCallback;
import zoho.livechat.download.ProgressRequestBody;
import sessions.GcSession;
import sessions.SessionDao;
import sessions.SessionQueryCallable;
import errors.WebSocketException;
import messaging.MessageListener;
import store.BaseStore;
import text.TextHolder;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.messenger.api.BaseChatAPI;
import messenger.channel.ChannelType;
import com.zoho.messenger.comm.ConnectionContext;
import messenger.options.ConnectionOptions;
import messenger.registry.ConnectionRegistry;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import retrofit2.Call;

public final class ChatSessionViewModel extends ViewModel {
    public ImageChatHandler imageHandler;
    /**
     * Subscriptions tied to the view model's life and cleared in onCleared. The session load and
     * the debounced index stream are added here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData messages = new MutableLiveData();
    public final MutableLiveData typing = new MutableLiveData();
    public final MutableLiveData session = new MutableLiveData();
    public final MutableLiveData varsVisible = new MutableLiveData();
    public final MutableLiveData reconnecting = new MutableLiveData();
    public final ArrayList vars = new ArrayList();
    public final MutableLiveData form = new MutableLiveData();
    public final MutableLiveData showForm = new MutableLiveData();
    public final MutableLiveData count = new MutableLiveData();
    /**
     * In-flight upload calls keyed by the chat's message id, filled by attachFile.
     */
    public final HashMap pendingUploads = new HashMap();
    /** The session's id once loaded or started; the screen adds the chat window for it. */
    public final MutableLiveData sessionIdData = new MutableLiveData();
    /** True while the channel is connected, which lets the visitor tap to chat. */
    public final MutableLiveData chatEnabled = new MutableLiveData();
    public final MutableLiveData chatActive = new MutableLiveData();
    public final MutableLiveData sessionStatus = new MutableLiveData();
    public final MutableLiveData sessionEnded = new MutableLiveData();
    public final MutableLiveData chatUpdates = new MutableLiveData();
    public final MutableLiveData ticketState = new MutableLiveData();
    /** The language and version of the labels and of the time zones last saved. */
    public final MutableLiveData resourcesVersion = new MutableLiveData();
    public final MutableLiveData timeZonesVersion = new MutableLiveData();
    public final ArrayList downloadUrls = new ArrayList();
    public int labelsVersion = 0;
    public String timeZoneLanguage = "";
    public int timeZoneVersion = 0;
    public long lastIndex = 0L;
    /**
     * The channel on which registerHandlers installs its listeners. It starts empty, not null.
     */
    public String channelId = "";
    public final LiveChatApi apiClient = LiveChatApi.instance;
    /**
     * Sent as sessionId by the skip, chat, attach, rate, transfer and reinitiate actions. It
     * starts empty.
     */
    public String sessionId = "";
    /**
     * Each index that skipChat pushes here reaches the debounced fetch built in connectToChat.
     */
    public final PublishSubject<Long> indexSubject = PublishSubject.create();
    public int counter = 0;
    /**
     * Sent as the preferred language when a session is started, initiated or reinitiated.
     */
    public String language = "";
    public int pendingCount = 0;
    public String draft = "";
    public final String appId;
    public final String integOrgId;
    public final String integOrgType;
    public final MultiAdapter database;
    public final ZDChatLocalDataSource chatDataSource;

    public ChatSessionViewModel(String appId, String integOrgId, String integOrgType, MultiAdapter database, ZDChatLocalDataSource chatDataSource) {
        this.appId = appId;
        this.integOrgId = integOrgId;
        this.integOrgType = integOrgType;
        this.database = database;
        this.chatDataSource = chatDataSource;
        // The form flag starts false, while the other LiveData fields hold null until set.
        this.form.setValue(Boolean.FALSE);
    }

    @Override
    public final void onCleared() {
        // Only this bag is disposed. The local bags made in skipChat and saveChatMessages are not
        // reached, so a pending typing timer or save still runs.
        this.disposables.clear();
    }

    /**
     * Its last two arguments arrive in requestMessages as from and limit. connectToChat passes its
     * fromIndex and 50.
     */
    public final void fetchMessagesAuthorized(ZohoDeskPortalSDK portalSdk, GcSession chatSession, long sessionDuration, long callbackId) {
        if (portalSdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced()) {
            ChatFetchTokenCallback tokenCallback = new ChatFetchTokenCallback(this, portalSdk, chatSession, sessionDuration, callbackId);
            ZohoDeskAPIImpl.getInstance().getToken(tokenCallback);
            return;
        }
        this.requestMessages(portalSdk, chatSession, new HashMap(), sessionDuration, callbackId);
    }

    public final void attachFileAuthorized(ZohoDeskPortalSDK portalSdk, File file, ZDMessage message) {
        // Uses the same token check as the fetch. The token callback is built with the message and
        // the file for the later upload.
        if (portalSdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced()) {
            AttachmentTokenCallback tokenCallback = new AttachmentTokenCallback(this, message, file);
            ZohoDeskAPIImpl.getInstance().getToken(tokenCallback);
            return;
        }
        this.attachFile(file, message, new HashMap());
    }

    /**
     * Posts action "conversation" with from and limit added to the query, e.g. from 120 and limit
     * 50. The reply goes to a NetworkCallback built from a ChatSetupCallback and a CacheWriter for
     * this session.
     */
    public final void requestMessages(ZohoDeskPortalSDK portalSdk, GcSession chatSession, HashMap headers, long from, long limit) {
        HashMap params = new HashMap();
        params.put("limit", Long.valueOf(limit));
        params.put("from", Long.valueOf(from));
        CacheWriter cacheWriter = new CacheWriter(this, portalSdk, chatSession, 28);
        ChatSetupCallback fallbackCallback = new ChatSetupCallback(this, 1);
        NetworkCallback combinedCallback = new NetworkCallback(fallbackCallback, cacheWriter);
        String sessionId = chatSession.sessionId;
        LiveChatApi api = this.apiClient;
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("sessionId", sessionId);
        queryMap.put("appId", this.appId);
        queryMap.put("integOrgId", this.integOrgId);
        queryMap.put("integOrgType", this.integOrgType);
        queryMap.put("action", "conversation");
        queryMap.putAll(params);
        api.api.postQuery(queryMap, headers).enqueue(combinedCallback);
    }

    /**
     * Reads at most one stored session row for this app. The read runs on the io scheduler, and
     * the result is observed there too, not on the main thread.
     */
    public final void loadSession(ZohoDeskPortalSDK portalSdk, long fromIndex, boolean fetchWhenConnected) {
        SessionDao dao = (SessionDao) this.database.target;
        String query = "SELECT * FROM zd_gc_sessions WHERE appId=? LIMIT 1";

        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);
        // A null appId is bound as SQL NULL. Since appId=NULL matches no row, the load then
        // completes empty.
        if (this.appId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.appId);
        }
        SessionQueryCallable callable = new SessionQueryCallable(dao, statement, 1);
        Maybe m2Task = Maybe.fromCallable(callable);
        Scheduler scheduler = Schedulers.io();
        Maybe scheduledTask = m2Task.subscribeOn(scheduler);
        Maybe chainedTask = scheduledTask.observeOn(scheduler);

        TokenSuccessConsumer successCallback = new TokenSuccessConsumer(this, portalSdk, fromIndex, fetchWhenConnected);
        com.google.common.reflect.e_2 errorCallback = new com.google.common.reflect.e_2(1);

        SessionLoadTask loadTask = new SessionLoadTask(this, portalSdk, fromIndex);
        // These are Maybe's three handlers. A found row goes to TokenSuccessConsumer, an error
        // goes to the error handler, and an empty result, meaning no stored session, goes to
        // SessionLoadTask, which is given fromIndex.
        Disposable subscription = chainedTask.subscribe(successCallback, errorCallback, loadTask);

        this.disposables.add(subscription);
    }

    public final void initiateSession(GcSession chatSession, HashMap headers) {
        HashMap preferences = new HashMap();
        HashMap languageMap = new HashMap();
        languageMap.put("language", this.language);
        preferences.put("preferences", languageMap);

        // Sends "initiate" only for a session not yet marked initiated; otherwise nothing is sent.
        // The body is {"preferences": {"language": language}}.
        if (!chatSession.initiated) {
            LiveChatApi apiClient = this.apiClient;
            MenuClickListener parser = new MenuClickListener(this, chatSession);
            ChatSetupCallback fallback = new ChatSetupCallback(this, 0);
            NetworkCallback callback = new NetworkCallback(fallback, parser);
            apiClient.sendSessionAction(callback, this.appId, this.integOrgId, this.integOrgType, "initiate", chatSession.sessionId, preferences, headers);
        }
    }

    /**
     * Saves a placeholder incoming chat of type ANIMATION one index after the skipped chat, e.g.
     * 12 becomes 13. It then posts action "skip" for the skipped chat's message id.
     */
    public final void skipChat(ZDChat sourceChat, HashMap headers) {
        String sessionId = this.sessionId;
        Long nextIndex = Long.valueOf(sourceChat.getIndex().longValue() + 1);
        ZDChat chat = new ZDChat();
        chat.setIndex(nextIndex);
        chat.setActorInfo(sourceChat.getActorInfo());
        chat.setCreatedTime(ZDDateUtil.getCurrentDateAsStringForTyping(sourceChat.getCreatedTime()));
        chat.setAppId(sourceChat.getAppId());
        chat.setSessionId(sessionId);
        chat.setDirection("in");
        chat.setType("ANIMATION");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList1 = new ArrayList();
        arrayList1.add(chat);
        this.saveChatMessages(arrayList1, arrayList);
        long ampl = nextIndex.longValue();
        // Pushing the index triggers the debounced fetch from connectToChat one second after the
        // last push.
        this.indexSubject.onNext(ampl);
        CompositeDisposable disposables = new CompositeDisposable();
        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.io();
        TypingDeleteTask deleteTask = new TypingDeleteTask(this, ampl);
        // After 4000 ms, a TypingDeleteTask built with the same index runs on the io scheduler.
        // Its bag is local, so onCleared does not cancel it.
        Disposable observer = Completable.timer(4000L, milliseconds, scheduler).subscribe(deleteTask);
        disposables.add(observer);
        ChatSetupCallback parseCallback = new ChatSetupCallback(this, 2);
        DismissCallback cb = new DismissCallback(this, sourceChat, 10);
        NetworkCallback networkCb = new NetworkCallback(cb, parseCallback);
        String sessionId2 = this.sessionId;
        String messageId = sourceChat.getMessageId();
        LiveChatApi apiClient = this.apiClient;
        HashMap<String, Object> query = new HashMap<>();
        query.put("sessionId", sessionId2);
        query.put("appId", this.appId);
        query.put("integOrgId", this.integOrgId);
        query.put("integOrgType", this.integOrgType);
        query.put("messageId", messageId);
        query.put("action", "skip");
        apiClient.api.postCommand(query, headers).enqueue(networkCb);
    }

    /**
     * Posts action "chat" with param and file as the two request bodies. The parser handler is
     * built with the sent chat.
     */
    public final void sendChat(ZDChat chat, HashMap param, HashMap file) {
        ExceptionCallback exceptionCb = new ExceptionCallback(this, 1);
        MultiDelegate parser = new MultiDelegate(3, this, chat);
        NetworkCallback networkCb = new NetworkCallback(parser, exceptionCb);
        String sessionId = this.sessionId;
        LiveChatApi apiClient = this.apiClient;
        HashMap<String, Object> query = new HashMap<>();
        query.put("sessionId", sessionId);
        query.put("appId", this.appId);
        query.put("integOrgId", this.integOrgId);
        query.put("integOrgType", this.integOrgType);
        query.put("action", "chat");
        apiClient.api.postQueryWithBody(query, param, file).enqueue(networkCb);
    }

    public final void attachFile(File file, ZDMessage message, HashMap param) {
        // When the file does not exist, nothing is sent and no handler is called.
        if (file.exists()) {
            AttachmentCallback progressCb = new AttachmentCallback(this, message, file);
            MenuClickListener parser = new MenuClickListener(this, message);
            NetworkCallback networkCb = new NetworkCallback(parser, progressCb);
            String sessionId = this.sessionId;
            HashMap formData = new HashMap();
            progressCb = new AttachmentCallback(this, message, file);
            LiveChatApi apiClient = this.apiClient;
            HashMap<String, Object> query = new HashMap<>();
            query.put("sessionId", sessionId);
            query.put("appId", this.appId);
            query.put("integOrgId", this.integOrgId);
            query.put("integOrgType", this.integOrgType);
            query.put("action", "attach");
            query.putAll(formData);
            // The file is sent as multipart field "file" under its own name. It is wrapped in a
            // ProgressRequestBody that reports to an AttachmentCallback.
            ProgressRequestBody part1 = new ProgressRequestBody(0, file, progressCb);
            MultipartBody.Part part2 = MultipartBody.Part.createFormData("file", file.getName(), part1);
            Call call = apiClient.api.uploadFile(part2, query, param);
            call.enqueue(networkCb);
            // The call is kept under the chat's message id, and a second upload for the same id
            // replaces the earlier entry.
            HashMap uploadTasks = this.pendingUploads;
            String messageId = message.getChat().getMessageId();
            uploadTasks.put(messageId, call);
        }
    }

    /**
     * Posts action "rate" for the message's id, with the body {"rating": ratingValue}.
     */
    public final void rateMessage(String ratingValue, ZDMessage message, HashMap headers) {
        TimeZoneCallback tzCb = new TimeZoneCallback(this, 3);
        StateHolder wrapper = new StateHolder(7, this, message);
        NetworkCallback networkCb = new NetworkCallback(wrapper, tzCb);
        String sessionId = this.sessionId;
        String messageId = message.getChat().getMessageId();
        LiveChatApi api = this.apiClient;
        HashMap<String, Object> query = new HashMap<>();
        query.put("sessionId", sessionId);
        query.put("appId", this.appId);
        query.put("integOrgId", this.integOrgId);
        query.put("integOrgType", this.integOrgType);
        query.put("messageId", messageId);
        query.put("action", "rate");
        HashMap<String, Object> rating = new HashMap<>();
        rating.put("rating", ratingValue);
        api.api.postImTalkAction(query, rating, headers).enqueue(networkCb);
    }

    /**
     * Posts action "transfer" with the body {"to": target}.
     */
    public final void transferChat(String target, HashMap headers) {
        TimeZoneCallback tzCb = new TimeZoneCallback(this, 2);
        ExceptionCallback exCb = new ExceptionCallback(this, 2);
        NetworkCallback networkCb = new NetworkCallback(exCb, tzCb);
        String sessionId = this.sessionId;
        LiveChatApi api = this.apiClient;
        HashMap<String, Object> query = new HashMap<>();
        query.put("sessionId", sessionId);
        query.put("appId", this.appId);
        query.put("integOrgId", this.integOrgId);
        query.put("integOrgType", this.integOrgType);
        query.put("action", "transfer");
        HashMap<String, Object> transfers = new HashMap<>();
        transfers.put("to", target);
        api.api.postVoidAction(query, transfers, headers).enqueue(networkCb);
    }

    /**
     * Joins the channel unless it is already connected. When it is connected, it only fetches, and
     * only if fetchWhenConnected is true: 50 messages from fromIndex.
     */
    public static void connectToChat(ChatSessionViewModel viewModel, GcSession chatSession, ZohoDeskPortalSDK portalSdk, String channelId, long fromIndex, boolean fetchWhenConnected) {
        if (!ConnectionRegistry.isConnected(channelId)) {
            if ((portalSdk.isUserSignedIn()) && (ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced())) {
                SessionParams data = new SessionParams(viewModel, portalSdk, chatSession, fromIndex);
                ZohoDeskAPIImpl.getInstance().getToken(new ImLoginTokenCallback(viewModel, data));
            } else {
                TextHolder id = TextHolder.INSTANCE;
                ChannelType channelProps = new ChannelType("IM");
                SessionParams sessionParams = new SessionParams(viewModel, portalSdk, chatSession, fromIndex);
                // The guest path records the channel id in the shared TextHolder. Before
                // connecting, it installs a StateHolder over the session params as the channel's
                // callback.
                id.text = channelId;
                StateHolder wrapper = new StateHolder(sessionParams);
                if (channelId != null) {
                    ConnectionRegistry.get(channelId).callback = wrapper;
                }

                try {
                    if (!ConnectionRegistry.isConnected(channelId)) {
                        BaseStore worker = new TimerWorker(channelId);
                        // Both branches set the tag to the channel id, so the mode does not change
                        // the result.
                        switch (worker.mode) {
                            case 0: {
                                worker.tag = channelId;
                                break;
                            }
                            default: {
                                worker.tag = channelId;
                            }
                        }
                        ConnectionOptions options = new ConnectionOptions();
                        // Sets bits 1, 2, 4 and 8 on top of any already set, so flags of 0 become
                        // 15.
                        options.flags = options.flags | 1L | 2L | 8L | 4L;

                        Hashtable params = new Hashtable();
                        if (channelId != null) {
                            ConnectionRegistry.get(channelId).connect(worker, channelProps, options, params);
                        }
                    }
                } catch (WebSocketException fault) {
                    // A failed connect is only logged, and the handlers are still registered
                    // below.
                    ZohoDeskPortalSDK.Logger.checkAndLogMessage("WMSCommunicationException " + fault.getMessage());
                }

                viewModel.registerHandlers();
            }

            // This runs on both the token and guest paths, so each call made while disconnected
            // adds another subscription to the index stream.
            CompositeDisposable dataDisposables = viewModel.disposables;
            TimeUnit buffering = TimeUnit.MILLISECONDS;
            PublishSubject<Long> indexInsertion = viewModel.indexSubject;
            Scheduler ioScheduler = Schedulers.computation();
            // Indexes that come close together are taken as one: the fetch waits for a quiet
            // second.
            Observable<Long> scheduledQueue = indexInsertion.debounce(1000L, buffering, ioScheduler);
            Scheduler uiScheduler = AndroidSchedulers.mainThread();
            Observable<Long> bufferedBuffer = scheduledQueue.observeOn(uiScheduler);

            // For example, indexes 13 at 0 ms and 14 at 400 ms deliver only 14, at 1400 ms. It
            // arrives on the main thread at PollResultConsumer.
            PollResultConsumer messageHandler = new PollResultConsumer(viewModel, portalSdk, chatSession);
            Disposable handlerTask = bufferedBuffer.subscribe(messageHandler);
            dataDisposables.add(handlerTask);
            return;
        }
        if (fetchWhenConnected) {
            viewModel.fetchMessagesAuthorized(portalSdk, chatSession, fromIndex, 50L);
        }
    }

    /**
     * Unlike initiateSession, it sends "reinitiate" for the current sessionId with no initiated
     * check, using the same language preferences.
     */
    public final void reinitiateSession(HashMap headers) {
        HashMap prefs = new HashMap();
        HashMap value = new HashMap();
        value.put("language", this.language);
        prefs.put("preferences", value);

        LiveChatApi apiClient = this.apiClient;
        TimeZoneCallback parser = new TimeZoneCallback(this, 0);
        ExceptionCallback fallback = new ExceptionCallback(this, 0);
        NetworkCallback combined = new NetworkCallback(fallback, parser);

        apiClient.sendSessionAction(combined, appId, integOrgId, integOrgType, "reinitiate", sessionId, prefs, headers);
    }

    /**
     * Registers three things on the channel's ConnectionContext: a CHAT listener, a custom message
     * handler and an ENTITYCHAT listener. Listener lists are kept in the context's map under the
     * handler type's b() key.
     */
    public final void registerHandlers() {
        String chatChannel = this.channelId;
        MessageListener chatListener = new MessageListener(0);
        if (chatChannel != null) {
            ConnectionContext client = ConnectionRegistry.get(chatChannel);
            BaseChatAPI.handlerType type = BaseChatAPI.handlerType.CHAT;
            if (type != null) {
                HashMap subscriptions = client.listeners;
                ArrayList listeners;
                if (subscriptions.containsKey(type.b())) {
                    listeners = (ArrayList) subscriptions.get(type.b());
                } else {
                    listeners = new ArrayList();
                }
                // A new list is stored only when the listener is added. If the list already
                // contains an equal listener, nothing changes.
                if (!listeners.contains(chatListener)) {
                    listeners.add(chatListener);
                    subscriptions.put(type.b(), listeners);
                }
            }
        }

        String handlerChannel = this.channelId;
        CustomMessageHandler eventHandler = new CustomMessageHandler(this);
        if (handlerChannel != null) {
            // Replaces any message handler already set on the channel.
            ConnectionRegistry.get(handlerChannel).messageHandler = eventHandler;
        }

        String entityChannel = this.channelId;
        MessageListener entityListener = new MessageListener(1);
        Hashtable clients = ConnectionRegistry.clients;
        // ENTITYCHAT listeners already registered are cleared and their key removed first, so the
        // listener added below replaces them instead of joining them.
        if (clients.containsKey(entityChannel)) {
            ConnectionContext oldClient = (ConnectionContext) clients.get(entityChannel);
            BaseChatAPI.handlerType type = BaseChatAPI.handlerType.ENTITYCHAT;
            if (type != null) {
                HashMap subscriptions = oldClient.listeners;
                if (subscriptions.containsKey(type.b())) {
                    ArrayList oldListeners = (ArrayList) subscriptions.get(type.b());
                    if (oldListeners != null) {
                        oldListeners.clear();
                    }
                    subscriptions.remove(Integer.valueOf(type.b()));
                }
            }
        }

        if (entityChannel != null) {
            ConnectionContext client = ConnectionRegistry.get(entityChannel);
            BaseChatAPI.handlerType type = BaseChatAPI.handlerType.ENTITYCHAT;
            if (type != null) {
                HashMap subscriptions = client.listeners;
                ArrayList listeners;
                if (subscriptions.containsKey(type.b())) {
                    listeners = (ArrayList) subscriptions.get(type.b());
                } else {
                    listeners = new ArrayList();
                }
                if (!listeners.contains(entityListener)) {
                    listeners.add(entityListener);
                    subscriptions.put(type.b(), listeners);
                }
            }
        }
    }

    /**
     * Writes chats and layouts one after another, in the order asked, on the single scheduler (so
     * a late upload progress write cannot overwrite the uploaded file's id), and observes on the
     * main thread. The bag here is local, so onCleared does not reach this write.
     */
    public final void saveChatMessages(ArrayList chats, ArrayList layouts) {
        CompositeDisposable disposables = new CompositeDisposable();
        TaskRunnable saveTask = new TaskRunnable(this, chats, layouts, 19, 0);
        Completable op = Completable.fromRunnable(saveTask);
        Scheduler background = Schedulers.single();
        Completable observable = op.subscribeOn(background);
        Scheduler main = AndroidSchedulers.mainThread();
        Completable result = observable.observeOn(main);
        EmptyListener listener = new EmptyListener(1);
        com.google.common.reflect.e_2 errorHandler = new com.google.common.reflect.e_2(2);
        // Completion goes to the EmptyListener, and an error in the write goes to the error
        // handler rather than being thrown.
        Disposable observer = result.subscribe(listener, errorHandler);
        disposables.add(observer);
    }

    /**
     * Posts action "start" without a sessionId, unlike the other actions, with the language
     * preferences as the body.
     */
    public final void startSession(HashMap headers) {
        HashMap request = new HashMap();
        HashMap prefs = new HashMap();
        prefs.put("language", this.language);
        request.put("preferences", prefs);
        ChatSetupCallback fallback = new ChatSetupCallback(this, 4);
        TimeZoneCallback parser = new TimeZoneCallback(this, 1);
        NetworkCallback combined = new NetworkCallback(parser, fallback);
        HashMap query = new HashMap();
        query.put("appId", this.appId);
        query.put("integOrgId", this.integOrgId);
        query.put("integOrgType", this.integOrgType);
        query.put("action", "start");
        this.apiClient.api.postCommandWithBody(query, request, headers).enqueue(combined);
    }

    /**
     * Appends one ZDLabelEntity per key of values to labels, without clearing labels first. The
     * order follows the HashMap's key iteration, which is unspecified. Keys and values are cast to
     * String, so a non-String one throws ClassCastException, and an empty map adds nothing.
     */
    public static void toLabelEntities(ArrayList labels, HashMap values) {
        ArrayList list = new ArrayList(values.keySet());
        int index = 0;
        while (index < list.size()) {
            ZDLabelEntity label = new ZDLabelEntity();
            Object key = list.get(index);
            Object value = values.get(key);
            label.setKey((String) key);
            label.setValue((String) value);
            labels.add(label);
            index++;
        }
    }
}
