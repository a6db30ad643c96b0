/*
 * Routes each broadcast to one of many unrelated handlers, picked by the integer kind set at
 * construction and applied to the Object target stored with it. Each constructor fixes kind and
 * target once, and onReceive casts target to the type that kind expects, so a mismatched pair
 * fails with ClassCastException only when a broadcast arrives. Kinds 2 and 7 unregister this
 * receiver after acting, and kind 7 also clears target. The other branches turn intent actions, or
 * a "message" string extra, into calls on chat, article, image-viewer, network and dispatcher
 * objects.
 */
package app.ui5;

import androidx.appcompat.app.AlertDialog;
import com.zoho.livechat.android.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.billing.ClickableLinkSpan;
import app.chat.model.ThemeUtils;
import app.chat.transfer.ChatState;
import app.chat.ui.ArticleSearchAdapter;
import app.chat.ui.LocationSuggestionAdapter;
import app.chat.ui3.ActionClickListener3;
import app.chat.ui3.ArticleCategoryFragment;
import app.chat.ui3.ArticleListFragment;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.ConversationListFragment;
import app.chat.ui3.DialogShowListener;
import app.chat.ui3.MapLocationController;
import app.chat.ui3.RatingView;
import broadcast.BroadcastReceiverRegistry;
import uiactions.ScreenActionFunction;
import model.ArticleEvent;
import model.ChatSession;
import events.MainThreadNotifier;
import image.cache.AppContext;
import app.dispatch3.IntentDispatcher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import network.DeviceInfo;
import network.DisplayInfoCallback;
import network.NetworkTypeObserver;
import sync.BackgroundSyncTask;
import text.StringUtils;
import utils.ChatUtils;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zoho.livechat.android.ViewBotCardImageActivity;
import com.zoho.livechat.android.ViewChatImagesActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;

import java.util.ArrayList;
import java.util.Hashtable;

import kotlin.jvm.functions.Function0;

public final class EventReceiver extends BroadcastReceiver {
    /**
     * Constant 0, assigned in the static initializer; 0 is also the kind whose branch treats
     * target as a BroadcastCallback.
     */
    public static final int DEFAULT_KIND;
    // Selects which kind of target this receiver serves in onReceive.
    public int kind;
    /**
     * Cast in onReceive to whatever type kind requires; kind 7 sets it to null once its sync has
     * started, so later deliveries of that kind return at the null check.
     */
    public Object target;

    static {
        DEFAULT_KIND = 0;
    }

    /**
     * Fixes kind 2, whose branch invokes target as a Function0 when a download-complete broadcast
     * arrives and then unregisters this receiver.
     */
    public EventReceiver(ScreenActionFunction action) {
        this.kind = 2;
        this.target = action;
    }

    /**
     * Any kind outside 0 to 16, such as 17 or a negative value, reaches the default branch, which
     * casts target to MapLocationController.
     */
    public EventReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Behaves exactly like the two-argument constructor; the third argument is ignored.
     */
    public EventReceiver(Object target, int kind, int unused) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6 hands every intent, whatever its action, to the registry's handleIntent.
     */
    public EventReceiver(BroadcastReceiverRegistry registry) {
        this.kind = 6;
        this.target = registry;
    }

    /**
     * Delegates with kind 4, whose branch posts work to the notifier's handler instead of running
     * it inside onReceive.
     */
    public EventReceiver(MainThreadNotifier notifier) {
        this(notifier, 4);
    }

    /**
     * Kind 5 works out a network type code on each broadcast and reports it to this observer.
     */
    public EventReceiver(NetworkTypeObserver observer) {
        this(observer, 5);
    }

    /**
     * Valid only while target is a non-null BackgroundSyncTask, because the Context used for
     * registration comes from that cast; the connectivity broadcasts it subscribes to are what
     * drive the kind 7 branch, and once that branch has cleared target this call would throw
     * NullPointerException.
     */
    public final void registerConnectivityReceiver() {
        // Debug logging happens only when the FirebaseMessaging tag is loggable at level 3.
        if (Log.isLoggable("FirebaseMessaging", 3)
                || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((BackgroundSyncTask) this.target).getContext().registerReceiver(this, filter);
    }

    /**
     * Every branch returns as soon as it has acted, so at most one handler runs per delivery.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((BroadcastCallback) this.target).onBroadcast();
                return;
            // The Kotlin intrinsics throw on a null context or intent before the dispatcher is
            // reached; kind 2 applies the same checks.
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((IntentDispatcher) this.target).dispatch(intent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Broadcasts with any other action are ignored and leave the receiver registered;
                // the download-complete action fires the callback once and then unregisters
                // through the delivering context.
                if (Intrinsics.areEqual("android.intent.action.DOWNLOAD_COMPLETE", intent.getAction())) {
                    ((Function0) this.target).invoke();
                    context.unregisterReceiver(this);
                    return;
                }
                return;
            // Casting before queueing means a target of the wrong type fails here, on the
            // receiving thread, instead of inside the queued task.
            case 3:
                ((com.bumptech.glide.manager.s_2) this.target).getClass();
                com.bumptech.glide.manager.s_2.i.execute(
                        new com.bumptech.glide.manager.r_2((com.bumptech.glide.manager.s_2) this.target, 2));
                return;
            // Handing the work to the notifier's handler moves it onto that handler's looper
            // thread rather than doing it in onReceive.
            case 4:
                MainThreadNotifier notifier = (MainThreadNotifier) this.target;
                notifier.handler.post(new androidx.activity.b_2(notifier, 17));
                return;
            // A null ConnectivityManager skips classification and leaves networkType at 0.
            case 5:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Network type code derived from the active connection
                int networkType;
                // Every path assigns networkType once before leaving this labeled block. Trace:
                // type 1 gives 2, type 6 gives 5, type 9 gives 7, an unlisted type such as 7 gives
                // 8, and types 0, 4 and 5 go on to the subtype switch, where subtype 13 gives 5.
                resolve:
                {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException unused) {
                            networkType = 0;
                            break resolve;
                        }
                        // No active network, or one that is not connected, is reported as 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                            break resolve;
                        }
                        int type = activeNetworkInfo.getType();
                        // Preset to 6 so that types 0, 4 and 5 with a subtype the switch does not
                        // list, for example 16 or 19, keep 6 through the default case.
                        networkType = 6;
                        // Types 0, 4 and 5 skip this block entirely and fall through to the
                        // subtype refinement below.
                        if (type != 0) {
                            if (type == 1) {
                                networkType = 2;
                                break resolve;
                            }
                            if (type != 4 && type != 5) {
                                if (type != 6) {
                                    if (type != 9) {
                                        networkType = 8;
                                        break resolve;
                                    }
                                    networkType = 7;
                                    break resolve;
                                }
                                networkType = 5;
                                break resolve;
                            }
                        }
                        // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13 gives 5; 18
                        // gives 2, the same code as type 1.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break resolve;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break resolve;
                            case 13:
                                networkType = 5;
                                break resolve;
                            case 18:
                                networkType = 2;
                                break resolve;
                            // Subtype 20 gives 9 only on SDK 29 or newer; on older SDKs the plain
                            // break leaves just the switch, and the assignment after the if sets
                            // 0.
                            case 20:
                                if (DeviceInfo.sdkInt >= 29) {
                                    networkType = 9;
                                    break resolve;
                                }
                                break;
                            default:
                                break resolve;
                        }
                    }
                    // Reached only when the manager is null or for subtype 20 below SDK 29.
                    networkType = 0;
                }
                // On SDK 31 or newer a result of 5 is not passed straight to updateNetworkType: a
                // DisplayInfoCallback wrapping the observer is registered on the main executor and
                // then unregistered. Any RuntimeException from the telephony service falls back to
                // reporting 5.
                if (DeviceInfo.sdkInt >= 31 && networkType == 5) {
                    NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        // getClass on a null TelephonyManager throws NullPointerException, which
                        // the RuntimeException catch turns into a plain report of 5.
                        telephonyManager.getClass();
                        DisplayInfoCallback callback = new DisplayInfoCallback(observer);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException unused2) {
                        NetworkTypeObserver.updateNetworkType(5, observer);
                    }
                } else {
                    NetworkTypeObserver.updateNetworkType(networkType, (NetworkTypeObserver) this.target);
                }
                return;
            case 6:
                ((BroadcastReceiverRegistry) this.target).handleIntent(intent);
                return;
            // Each connectivity broadcast is ignored until the task reports a connected device,
            // and the receiver stays registered until then.
            case 7:
                BackgroundSyncTask syncTask = (BackgroundSyncTask) this.target;
                if (syncTask != null) {
                    if (syncTask.isDeviceConnected()) {
                        boolean loggable = true;
                        if (!Log.isLoggable("FirebaseMessaging", 3) && (Build.VERSION.SDK_INT != 23 || !Log.isLoggable("FirebaseMessaging", 3))) {
                            loggable = false;
                        }
                        if (loggable) {
                            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                        }
                        // Requesting the token and then unregistering and nulling target means one
                        // registration starts the sync at most once; any later delivery finds
                        // target null and returns.
                        BackgroundSyncTask pendingTask = (BackgroundSyncTask) this.target;
                        ((FirebaseMessaging) pendingTask.messaging).getClass();
                        ((FirebaseMessaging) pendingTask.messaging).getToken();
                        ((BackgroundSyncTask) this.target).getContext().unregisterReceiver(this);
                        this.target = null;
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Null intents and actions other than airplane mode and connectivity change are
                // ignored.
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        // Without a state extra the airplane broadcast is dropped instead of being
                        // treated as false.
                        if (intent.hasExtra("state")) {
                            com.squareup.picasso.k_2 dispatcher = (com.squareup.picasso.k_2) this.target;
                            boolean booleanExtra = intent.getBooleanExtra("state", false);
                            Handler handler = dispatcher.h;
                            // Message code 10 carries the airplane state in arg1, as 1 for true
                            // and 0 for false.
                            handler.sendMessage(handler.obtainMessage(10, booleanExtra ? 1 : 0, 0));
                            return;
                        }
                        return;
                    }
                    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        StringBuilder keyBuilder = com.squareup.picasso.g0_2.a;
                        // Message code 9 carries the current active NetworkInfo as obj; it can be
                        // null when no network is active.
                        ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService("connectivity");
                        ((com.squareup.picasso.k_2) this.target).h.sendMessage(((com.squareup.picasso.k_2) this.target).h.obtainMessage(9, connectivityManager2.getActiveNetworkInfo()));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // While the checked view is visible the system bars stay hidden; otherwise all
                // flags are cleared.
                if (((ViewBotCardImageActivity) this.target).imageView.getVisibility() == View.VISIBLE) {
                    ((ViewBotCardImageActivity) this.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    return;
                } else {
                    ((ViewBotCardImageActivity) this.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    return;
                }
            // Unlike kind 9, the visibility test reads a static field of ViewChatImagesActivity
            // instead of the target instance, while the flags are still set on the target's
            // window.
            case 10:
                if (ViewChatImagesActivity.d.getVisibility() == View.VISIBLE) {
                    ((ViewChatImagesActivity) this.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    return;
                } else {
                    ((ViewChatImagesActivity) this.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    return;
                }
            // Acts only on search_articles results whose search_query equals the target's field m,
            // and only when pager page 1 is showing or, with chat disabled, the adapter holds one
            // page; results for any other query are dropped.
            case 11:
                if ("search_articles".equalsIgnoreCase(intent.getStringExtra("message"))) {
                    String searchQuery = intent.getStringExtra("search_query");
                    if (((SalesIQActivity) this.target).m.equals(searchQuery) && (((SalesIQActivity) this.target).pager.getCurrentItem() == 1 || (!ChatUtils.isChatEnabled() && ((SalesIQActivity) this.target).adapter.getCount() == 1))) {
                        // Rebuilds the list by calling the static o with m and clears the
                        // adapter's loading flag before notifying it.
                        ArrayList articles = SalesIQActivity.o(((SalesIQActivity) this.target).m);
                        ArticleSearchAdapter searchAdapter = ((SalesIQActivity) this.target).j;
                        searchAdapter.articles = articles;
                        searchAdapter.loading = false;
                        // After the refresh, q receives 3 when the adapter holds no items and 1
                        // otherwise.
                        searchAdapter.notifyDataSetChanged();
                        ((SalesIQActivity) this.target).q(((SalesIQActivity) this.target).j.getItemCount() == 0 ? 3 : 1);
                        return;
                    }
                    return;
                }
                return;
            // Handles two messages: articles reloads when the article_id extra matches this view's
            // articleId, and articles_vote updates vote state when articleId matches the loaded
            // article. Both comparisons ignore case.
            case 12:
                String articleMessage = intent.getStringExtra("message");
                if (articleMessage == null || !articleMessage.equalsIgnoreCase("articles")) {
                    if (articleMessage != null && articleMessage.equalsIgnoreCase("articles_vote")) {
                        String votedArticleId = intent.getStringExtra("articleId");
                        ArticleEvent article = ((RatingView) this.target).article;
                        // Returns when no article is loaded, when the ids differ, or when the
                        // action extra is "viewed"; a missing action extra would throw
                        // NullPointerException here.
                        if (article == null || !article.id.equalsIgnoreCase(votedArticleId) || intent.getStringExtra("action").equalsIgnoreCase("viewed")) {
                            return;
                        }
                        ((RatingView) this.target).voted = intent.getBooleanExtra("status", false);
                        ((RatingView) this.target).article = ChatUtils.getArticle(votedArticleId);
                        // A status of true ends here, after the article has been reloaded; false
                        // goes on to showFeedback.
                        if (((RatingView) this.target).voted) {
                            return;
                        }
                        ((RatingView) this.target).showFeedback();
                        return;
                    }
                    return;
                }
                // A missing article_id, or one that does not match, leaves the view unchanged.
                String openedArticleId = intent.getStringExtra("article_id");
                if (openedArticleId == null || !openedArticleId.equalsIgnoreCase(((RatingView) this.target).articleId)) {
                    return;
                }
                RatingView ratingView = (RatingView) this.target;
                ratingView.loadArticle(ratingView.articleId);
                return;
            case 13:
                // Only the articles message refreshes the view. The options menu is invalidated
                // only while an activity is attached, and any exception from that call is logged
                // under Mobilisten instead of escaping onReceive.
                if ("articles".equalsIgnoreCase(intent.getStringExtra("message"))) {
                    int updateView = ArticleCategoryFragment.DEFAULT_MODE;
                    ((ArticleCategoryFragment) this.target).updateView();
                    try {
                        if (((ArticleCategoryFragment) this.target).getActivity() != null) {
                            ((ArticleCategoryFragment) this.target).getActivity().invalidateOptionsMenu();
                            return;
                        }
                        return;
                    } catch (Exception categoryError) {
                        Log.e("Mobilisten", categoryError.getMessage(), categoryError);
                        return;
                    }
                }
                return;
            // Unlike kind 13, getActivity is not checked for null; the call sits inside the try,
            // so any exception, including one from a detached fragment, is logged under
            // Mobilisten.
            case 14:
                if ("articles".equalsIgnoreCase(intent.getStringExtra("message"))) {
                    int defaultMode = ArticleListFragment.DEFAULT_MODE;
                    ((ArticleListFragment) this.target).updateView();
                    try {
                        ((ArticleListFragment) this.target).getActivity().invalidateOptionsMenu();
                        return;
                    } catch (Exception listError) {
                        Log.e("Mobilisten", listError.getMessage(), listError);
                        return;
                    }
                }
                return;
            // updateSubtitle runs on every delivery, before the message is examined and even when
            // message is null.
            case 15:
                String chatMessage = intent.getStringExtra("message");
                ((ChatFragment) this.target).updateSubtitle();
                // refreshchat goes to the chid handling further down, and refreshchatlist
                // refreshes the UI and input state. Every other message is handled only when it is
                // non-null and the current chat is missing or has a status other than 4.
                if (chatMessage == null || !chatMessage.equalsIgnoreCase("refreshchat")) {
                    if (chatMessage == null || !chatMessage.equalsIgnoreCase("refreshchatlist")) {
                        ChatSession chatSession = ((ChatFragment) this.target).chat;
                        if (chatMessage != null && (chatSession == null || chatSession.status != 4)) {
                            if (chatMessage.equalsIgnoreCase("closeui")) {
                                // finish is skipped while detached, and any exception it throws is
                                // swallowed.
                                try {
                                    if (((ChatFragment) this.target).getActivity() != null) {
                                        ((ChatFragment) this.target).getActivity().finish();
                                    }
                                    return;
                                } catch (Exception closeError) {
                                    boolean debugEnabled = ChatState.debugEnabled;
                                    return;
                                }
                            } else if (chatMessage.equalsIgnoreCase("checkandshareScreenshot")) {
                                ((ChatFragment) this.target).sendPendingImage();
                                return;
                            } else if (chatMessage.equalsIgnoreCase("setTitle")) {
                                ((ChatFragment) this.target).updateSubtitle();
                                return;
                            } else if (chatMessage.equalsIgnoreCase("chattimerstart")) {
                                // Starts the wait timer from the endtimertime and endtimerstart
                                // extras, then sends a refreshchat message for the same chid
                                // through LocalBroadcastManager on the receivelivechat action.
                                long endTimerStart = ChatUtils.toLong(intent.getStringExtra("endtimerstart"));
                                int endTimerTime = ChatUtils.toInt(intent.getStringExtra("endtimertime"));
                                String timerChatId = intent.getStringExtra("chid");
                                ((ChatFragment) this.target).startWaitTimer(endTimerTime, endTimerStart);
                                Intent refreshIntent = new Intent("receivelivechat");
                                refreshIntent.putExtra("message", "refreshchat");
                                refreshIntent.putExtra("chid", timerChatId);
                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(refreshIntent);
                                return;
                            } else if (chatMessage.equalsIgnoreCase("endchattimer")) {
                                ((ChatFragment) this.target).binding.endTimerLayout.setVisibility(View.GONE);
                                // endchattimer hides the end-timer layout, cancels the wait timer
                                // if one exists and refreshes the chat UI.
                                CountDownTimer countDownTimer = ((ChatFragment) this.target).waitTimer;
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                ((ChatFragment) this.target).refreshChatUi();
                                return;
                            } else if (chatMessage.equalsIgnoreCase("ontyping")) {
                                // The operator-typing subtitle appears only when chid matches the
                                // current chat, typing is true and the status is neither 4 nor 3;
                                // every other case clears the subtitle.
                                String typingChatId = intent.getStringExtra("chid");
                                boolean isTyping = intent.getBooleanExtra("typing", false);
                                if (typingChatId != null) {
                                    ChatSession typingChat = ((ChatFragment) this.target).chat;
                                    if (typingChat != null && typingChatId.equalsIgnoreCase(typingChat.chatId) && isTyping) {
                                        int status = ((ChatFragment) this.target).chat.status;
                                        if (status != 4 && status != 3) {
                                            ((ChatFragment) this.target).actionBar.setSubtitle(R.string.livechat_messages_operator_typing);
                                            return;
                                        }
                                    }
                                }
                                ((ChatFragment) this.target).actionBar.setSubtitle(null);
                                return;
                            } else if (chatMessage.equalsIgnoreCase("onInvalidOperation")) {
                                Toast.makeText(AppContext.chatNotificationChannel.application, R.string.livechat_messages_alert_chatreqfailure, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (chatMessage.equalsIgnoreCase("wmsconnect")) {
                                ((ChatFragment) this.target).updateSendButton(false);
                                ((ChatFragment) this.target).updateAttachButton();
                                ((ChatFragment) this.target).actionBar.setSubtitle(null);
                                ((ChatFragment) this.target).refreshChatUi();
                                return;
                            } else if (chatMessage.equalsIgnoreCase("networkstatus")) {
                                ((ChatFragment) this.target).updateInputState();
                                return;
                            } else {
                                return;
                            }
                        }
                        return;
                    }
                    ((ChatFragment) this.target).refreshChatUi();
                    ((ChatFragment) this.target).updateInputState();
                    return;
                }
                // refreshchat without a chid extra does nothing further.
                String chatId = intent.getStringExtra("chid");
                if (chatId == null) {
                    return;
                }
                ChatSession currentChat = ((ChatFragment) this.target).chat;
                String currentChatId;
                // The current chat is reloaded from storage when none is loaded, it has no id, or
                // its id is temp_chid or trigger_temp_chid while temp chats are not retained, but
                // never when a sentmail extra is present. Example: current id temp_chid, retention
                // off, no sentmail, so the chat for chid is loaded.
                if ((currentChat == null || (currentChatId = currentChat.chatId) == null || ((currentChatId.equalsIgnoreCase("temp_chid") || ((ChatFragment) this.target).chat.chatId.equalsIgnoreCase("trigger_temp_chid")) && !ChatUtils.isTempChatRetained())) && !intent.hasExtra("sentmail")) {
                    ((ChatFragment) this.target).chat = ChatUtils.getChat(chatId);
                }
                ChatSession updatedChat = ((ChatFragment) this.target).chat;
                // If the possibly replaced chat still differs from chid, only an offlinecase
                // intent loads that chat and redraws; otherwise the broadcast concerns another
                // chat and is ignored.
                if (updatedChat == null || !chatId.equalsIgnoreCase(updatedChat.chatId)) {
                    if (intent.hasExtra("offlinecase")) {
                        ((ChatFragment) this.target).chat = ChatUtils.getChat(chatId);
                        ((ChatFragment) this.target).updateChatView();
                        return;
                    }
                    return;
                }
                ((ChatFragment) this.target).chat = ChatUtils.getChat(chatId);
                // The chat is reloaded first, then the first present extra among endchat,
                // sentmail, StartWaitingTimer and EndWaitingTimer is handled, in that order, with
                // a plain updateChatView when none is present.
                if (intent.hasExtra("endchat")) {
                    ((ChatFragment) this.target).binding.endTimerLayout.setVisibility(View.GONE);
                    // endchat cancels the proactive, wait and idle timers, each only if it exists,
                    // and hides the keyboard.
                    CountDownTimer proactiveTimer = ((ChatFragment) this.target).proactiveTimer;
                    if (proactiveTimer != null) {
                        proactiveTimer.cancel();
                    }
                    CountDownTimer waitTimer = ((ChatFragment) this.target).waitTimer;
                    if (waitTimer != null) {
                        waitTimer.cancel();
                    }
                    CountDownTimer idleTimer = ((ChatFragment) this.target).idleTimer;
                    if (idleTimer != null) {
                        idleTimer.cancel();
                    }
                    ChatUtils.hideKeyboard(((ChatFragment) this.target).binding.messageInput);
                    ChatFragment chatFragment = (ChatFragment) this.target;
                    chatFragment.getActivity();
                    // A new vertical LinearLayoutManager with reverseLayout true replaces the old
                    // one, and the list scrolls to position 0 only when an adapter is set.
                    chatFragment.layoutManager = new LinearLayoutManager(chatFragment.getActivity(), 1, true);
                    ((ChatFragment) this.target).binding.messageList.setLayoutManager(((ChatFragment) this.target).layoutManager);
                    ((ChatFragment) this.target).updateChatView();
                    if (((ChatFragment) this.target).adapter != null) {
                        ((ChatFragment) this.target).layoutManager.scrollToPosition(0);
                    }
                } else if (intent.hasExtra("sentmail")) {
                    if (intent.getBooleanExtra("sentmail", false)) {
                        Toast.makeText(((ChatFragment) this.target).getContext(), R.string.livechat_messages_email_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(((ChatFragment) this.target).getContext(), R.string.livechat_messages_email_failure, Toast.LENGTH_SHORT).show();
                    }
                    ((ChatFragment) this.target).refreshChatUi();
                } else if (intent.hasExtra("StartWaitingTimer")) {
                    // The proactive timer starts only when both the chat's waitingTimerStartTime
                    // and the configured waiting time are positive; otherwise nothing is redrawn
                    // in this branch.
                    if (((ChatFragment) this.target).chat.waitingTimerStartTime > 0 && ChatUtils.getWaitingTime() > 0) {
                        ChatFragment waitingFragment = (ChatFragment) this.target;
                        waitingFragment.startProactiveTimer(waitingFragment.chat.waitingTimerStartTime, ChatUtils.getWaitingTime());
                        ((ChatFragment) this.target).updateChatView();
                    }
                } else if (intent.hasExtra("EndWaitingTimer")) {
                    CountDownTimer endedTimer = ((ChatFragment) this.target).proactiveTimer;
                    if (endedTimer != null) {
                        endedTimer.cancel();
                    }
                    ((ChatFragment) this.target).updateChatView();
                } else {
                    ((ChatFragment) this.target).updateChatView();
                }
                // Runs after any of the branches above: istranslated true opens a consent dialog
                // tied to the lang extra.
                if (intent.getBooleanExtra("istranslated", false)) {
                    String language = intent.getStringExtra("lang");
                    FragmentActivity activity = ((ChatFragment) this.target).getActivity();
                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    final View dialogView = ((ChatFragment) this.target).getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
                    alertDialog.setView(dialogView);
                    int titleRes = R.string.livechat_gdpr_googletranslate_concent_title;
                    alertDialog.setTitle(((ChatFragment) this.target).getString(titleRes));
                    TextView textView = (TextView) dialogView.findViewById(R.id.siq_dialog_textview);
                    textView.setTypeface(io.grpc.f_2.o);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    String consentText = ((ChatFragment) this.target).getString(R.string.livechat_gdpr_googletranslate_concent);
                    String learnMoreText = ((ChatFragment) this.target).getString(R.string.livechat_gdpr_learnmore);
                    Hashtable settings = ChatUtils.getChatSettings();
                    String learnMoreUrl = null;
                    // The learn-more link is added only when settings contain
                    // notify_googletranslator_usage with a non-empty url value; otherwise the
                    // plain consent text is shown.
                    if (settings != null && settings.containsKey("notify_googletranslator_usage")) {
                        learnMoreUrl = ChatUtils.toStringValue(((Hashtable) settings.get("notify_googletranslator_usage")).get("url"));
                    }
                    if (TextUtils.isEmpty(learnMoreUrl)) {
                        textView.setText(consentText);
                    } else {
                        // Both spans start just past the consent text and the joining space; with
                        // 40 characters of consent text they cover index 41 to the end, which is
                        // the learn-more text.
                        SpannableString spannableString = new SpannableString(StringUtils.concat(consentText, " ", learnMoreText));
                        spannableString.setSpan(new ClickableLinkSpan(1, this, learnMoreUrl), consentText.length() + 1, spannableString.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(ThemeUtils.getAccentColor(((ChatFragment) this.target).getActivity())), consentText.length() + 1, spannableString.length(), 18);
                        textView.setText(spannableString);
                    }
                    // Both buttons pass the language to ActionClickListener3, with 0 for accept
                    // and 1 for decline; the decline button is added only when consent mode is 2.
                    alertDialog.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, new ActionClickListener3(this, language, 0));
                    if (ChatUtils.getConsentMode() == 2) {
                        alertDialog.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline, new ActionClickListener3(this, language, 1));
                    }
                    final androidx.appcompat.app.AlertDialog dialog = alertDialog.create();
                    // Turning off cancel on outside touch keeps a stray tap from closing the
                    // dialog before a button is chosen.
                    dialog.setOnShowListener(new DialogShowListener((ChatFragment) this.target, dialog, 1));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                }
                return;
            // A missing message extra becomes an empty string, which matches none of the cases
            // below.
            case 16:
                String listMessage = intent.hasExtra("message") ? intent.getStringExtra("message") : "";
                // refreshchat, sync_conv and appstatus all reload the full conversation list with
                // getConversations(null) and update visibility.
                if ((listMessage != null && listMessage.equalsIgnoreCase("refreshchat")) || listMessage.equalsIgnoreCase("sync_conv") || listMessage.equalsIgnoreCase("appstatus")) {
                    ((ConversationListFragment) this.target).adapter.setItems(ChatUtils.getConversations(null));
                    ((ConversationListFragment) this.target).refreshVisibility();
                    return;
                } else if (listMessage.equalsIgnoreCase("closeui")) {
                    if (((ConversationListFragment) this.target).getActivity() != null) {
                        ((ConversationListFragment) this.target).getActivity().finish();
                        return;
                    }
                    return;
                } else if (listMessage.equalsIgnoreCase("endchattimer")) {
                    // endchattimer cancels the list timer before reloading items, while
                    // chattimerstart reloads the timers first and then the items.
                    CountDownTimer listTimer = ((ConversationListFragment) this.target).timer;
                    if (listTimer != null) {
                        listTimer.cancel();
                    }
                    ((ConversationListFragment) this.target).adapter.setItems(ChatUtils.getConversations(null));
                    return;
                } else if (listMessage.equalsIgnoreCase("chattimerstart")) {
                    ((ConversationListFragment) this.target).loadTimers();
                    ((ConversationListFragment) this.target).adapter.setItems(ChatUtils.getConversations(null));
                    return;
                } else if (listMessage.equalsIgnoreCase("wmsconnect")) {
                    int listMode = ConversationListFragment.INITIAL_STATE;
                    ((ConversationListFragment) this.target).refreshVisibility();
                    return;
                } else {
                    return;
                }
            // Any kind not matched above lands here; suggestions are replaced with
            // ChatState.pendingIds only while the controller has an adapter.
            default:
                LocationSuggestionAdapter locationSuggestionAdapter = ((MapLocationController) this.target).suggestionAdapter;
                if (locationSuggestionAdapter != null) {
                    locationSuggestionAdapter.suggestions = ChatState.pendingIds;
                    locationSuggestionAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
