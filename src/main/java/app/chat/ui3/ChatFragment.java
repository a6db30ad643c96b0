/*
 * Drives the visitor's chat screen. It finds the conversation from the fragment arguments and
 * binds its stored messages to a reversed RecyclerView. It then routes each kind of input by the
 * chat's numeric status: typed text, form answers, department choices, files, photos, screenshots
 * and held-to-record voice notes. Most send paths store a ChatMessage through CursorUtility,
 * refresh the list with updateChatUi, and then hand off to a worker thread or to sendChat.
 * sendChat puts a consent dialog in front of dispatchMessage when ChatUtils.isConsentRequired() is
 * true. The chat field, the static ChatState and LiveChatHelper values and shared preferences are
 * the state these methods share, so most of them reread chat.status instead of trusting an earlier
 * value. onResume registers the broadcast receiver and restarts the countdowns that onPause
 * cancels, and updateInputState, updateSendButton and updateAttachButton must run again whenever
 * status, text or connection change.
 */
package app.chat.ui3;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioRecord;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.x3_2;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ViewBotCardImageActivity;
import com.zoho.livechat.android.comm.LiveChatAdapter;
import com.zoho.livechat.android.constants.SalesIQConstants;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.WavAudioRecorder;

import app.chat.ui.DepartmentAdapter;
import app.chat.ui.MessageListAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.dispatch5.DispatchHandler;
import app.chat.ui3.DialogCancelListener;
import app.ui4.ClickHandler;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import compat.VibrationUtils;
import app.livechat.core.ChatConnector;
import app.livechat.core.DelayedActionTask;
import app.conversation.ui.DialogOptionListener;
import app.chat.transfer.AudioRecorder;
import app.chat.transfer.ChatState;
import app.chat.transfer.FileUploader;
import app.chat.transfer.MessageSaveTask;
import app.chat.transfer.PermissionUtils;
import app.chat.transfer.PlaybackState;
import app.chat.transfer.StyledTypefaceSpan;
import app.chat.transfer.TranscriptFetcher;
import app.ui6.ActionDialogClickListener;
import app.chat.events.ChatEventReceiver;
import markdown.MarkdownFormatter;
import field.FieldValue;
import utils.ChatUtils;
import helpers.DepartmentUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import listeners.CardActionListener;
import listeners.ChatListener;
import listeners.ClickCallback;
import listeners.InputListener;
import listeners.RetryCallback;
import listeners.TimerCallback;
import markdown.MarkdownParser;
import app.auth.AuthToken;
import app.auth.ChatWorker;
import model.ChatEvent;
import model.ChatMessage;
import model.ChatSession;
import model.Department;
import app.chat.data.AttachmentOption;
import model.MessageExtras;
import model.MessageMeta;
import providers.ChatUri;
import providers.ChatsProvider;
import providers.MessagesProvider;
import chat.network.FeedbackTask;
import chat.network.VisitorRequestThread2;
import chat.network.WaitTask;
import image.cache.AppContext;
import image.cache.ChatTitle;
import image.cache.ChatConstants;
import image.cache.VisitorInfo;
import livechat.LiveChatHelper;
import strings.StringConcat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import app.chat.tasks.PendingAction;
import app.ui5.EventReceiver;
import app.support.StringExtKt;
import app.chat.model.ThemeUtils;
import app.util2.StateHolder;
import widgets.ChatBinding;
import timer.ChatCountdownTimer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The fragment implements every listener interface itself, so the message adapter, the three
 * countdown timers, the text watcher, the touch handling on the send button and the retry
 * callbacks all call back into this one object. They all share its chat field.
 */
public class ChatFragment extends BaseArticleFragment implements View.OnClickListener, TextWatcher, CardActionListener, TimerCallback, View.OnTouchListener, InputListener, ChatListener, ClickCallback, RetryCallback {

    /**
     * Passed as the third argument of each ScreenHandler built in initChatView.
     */
    public static final int TYPE_DEFAULT = 0;

    public ChatBinding binding;
    public LinearLayoutManager layoutManager;
    public MessageListAdapter adapter;
    public ChatSession chat;
    public ActionBar actionBar;
    /**
     * Built in initChatView. onTextChanged removes and resends its message 0, so a burst of
     * keystrokes leaves at most one typing message queued.
     */
    public ScreenHandler typingHandler;
    /**
     * isMessageAwaitingReply posts message 0 here, delayed until a pending bot action's lock
     * window runs out, and removes any earlier one first.
     */
    public ScreenHandler pendingHandler;
    /**
     * At most one of each countdown runs: each start method cancels the previous instance before
     * it builds a new one, and onPause cancels all three.
     */
    public ChatCountdownTimer waitTimer;
    public ChatCountdownTimer idleTimer;
    public ChatCountdownTimer proactiveTimer;
    /**
     * Set on ACTION_DOWN in onTouch; resetChatState stops it, releases it and sets it back to
     * null, so each press builds a new recorder.
     */
    public AudioRecorder audioRecorder;
    /**
     * onTouch sends its message 0 when a recording starts, and resetChatState removes it.
     */
    public ScreenHandler recordHandler;
    /**
     * Every send path resets this to the empty string; onTextChanged sends the typing message only
     * while it is empty.
     */
    public String lastInput = "";
    /**
     * Set to the cache file's Uri on ACTION_DOWN and read on ACTION_UP. It is read there only when
     * recording was true, which needs an earlier ACTION_DOWN.
     */
    public Uri recordUri = null;
    /**
     * True from ACTION_DOWN until resetChatState. ACTION_UP reads it to decide whether to send,
     * and updateInputState leaves the record layout alone while it is true.
     */
    public boolean recording = false;
    /**
     * Raw screen x of the press; ACTION_MOVE measures the left swipe from here.
     */
    public int touchStartX = 0;
    /**
     * Swipe distance that cancels a recording, computed on ACTION_DOWN from the send button's
     * position and width.
     */
    public int touchWidth = 0;
    /**
     * Wall-clock milliseconds at the press; cleared by resetChatState and resetRecordState.
     */
    public long touchStartTime = 0L;
    /**
     * Reset to 0 on each press. ACTION_UP sends the recording only when touchTicks / 10 is at
     * least 1.
     */
    public int touchTicks = 0;
    public final int timeoutSeconds;
    /**
     * Set true on ACTION_DOWN and false in resetChatState.
     */
    public boolean voiceActive;
    /**
     * Holds the attachment options dialog that onClick creates for the attach button.
     */
    public AlertDialog dialog;
    /**
     * convId of the last conversation dispatchMessage handed off; a later call for the same convId
     * stores its message but starts no second dispatch.
     */
    public String lastChatId;
    /**
     * Registered for the "receivelivechat" action in onResume and unregistered in onPause, so
     * broadcasts reach this screen only while it is resumed.
     */
    public final EventReceiver receiver;

    /**
     * Fields that need values at construction are set here: a 3600 second timeout, no voice note,
     * no dialog, no dispatched conversation, and the receiver built with this fragment and
     * argument 15.
     */
    public ChatFragment() {
        timeoutSeconds = 3600;
        voiceActive = false;
        dialog = null;
        lastChatId = null;
        receiver = new EventReceiver(this, 15);
    }

    /**
     * This runs only for chats with a department. It starts at once when CONNECTED; otherwise it
     * connects and parks the thread in LiveChatHelper.requestThread.
     */
    public static void startProactiveCheck(ChatSession chatInfo) {
        // Nothing happens for a chat without a department. The stored "proactive_question_time"
        // (empty when unset) is passed with the question and both ids to a VisitorRequestThread2
        // whose first argument is 0; openChat uses 1 for the same class.
        if (chatInfo.departmentId != null) {
            String prevProactiveTime = io.grpc.f_2.I().getString("proactive_question_time", "");
            VisitorRequestThread2 thread = new VisitorRequestThread2(0, chatInfo.question, prevProactiveTime, chatInfo.chatId, chatInfo.convId);
            if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED) {
                thread.start();
            } else {
                ChatConnector.connect();
                LiveChatHelper.requestThread = thread;
            }
        }
    }

    /**
     * Starts a VisitorRequestThread2 with first argument 1 for a stored chat that has a
     * department. A chat that is missing or has no department gets an "onInvalidOperation"
     * broadcast on the "receivelivechat" action instead, the action this fragment listens for, and
     * ChatState.isRunning is cleared.
     */
    public static void openChat(String chatID) {
        ChatSession chatSession = ChatUtils.getChat(chatID);
        if (chatSession != null && chatSession.departmentId != null) {
            new VisitorRequestThread2(1, ChatUtils.getVisitorId(), chatSession.question, chatSession.departmentId, chatSession.convId).start();
        } else {
            Intent middlewareIntent = new Intent("receivelivechat");
            middlewareIntent.putExtra("message", "onInvalidOperation");
            LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(middlewareIntent);
            ChatState.isRunning = false;
        }
    }

    /**
     * Sets the text and moves the caret after its last character, so a restored draft, a question
     * argument, a saved form value or the email prefill can be typed onto at once.
     */
    public static void setTextWithCursor(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    /**
     * Acts only when the error belongs to the chat this fragment shows, compared by chat id with
     * Objects.equals. Errors for other chats, or arriving when no chat is loaded, are ignored.
     */
    public static void handleErrorCode(ChatFragment fragment, String chid, int errorCode) {
        ChatSession current = fragment.chat;
        if (current != null && Objects.equals(current.chatId, chid)) {
            if (errorCode == SalesIQConstants.Error.Codes.INVALID_CONVERSATION_ID.code) {
                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                String remoteChatId = ChatUtils.toStringValue(fragment.chat.remoteChatId);
                // Only INVALID_CONVERSATION_ID touches storage: the remote chat id, turned into a
                // string by ChatUtils.toStringValue, and the local chid are passed to
                // CursorUtility.b before the UI step.
                CursorUtility.b(contentResolver, remoteChatId, chid);
            }
            // runOnUiThread runs the runnable at once when called on the UI thread and posts it
            // otherwise, so this method can be called from any thread; getActivity() must be
            // non-null when it is.
            fragment.getActivity().runOnUiThread(new androidx.leanback.widget.d0_2(errorCode, 7, fragment));
        }
    }

    /**
     * Restarts the wait countdown only when ChatUtils.getRemainingSeconds(wt, stime) is positive;
     * otherwise any running wait timer is left as it is. onResume calls this for status 2 chats
     * with the queue wait time and queue start time.
     */
    public final void startWaitTimer(int wt, long stime) {
        if (ChatUtils.getRemainingSeconds(wt, stime) > 0) {
            CountDownTimer timer = this.waitTimer;
            if (timer != null) {
                timer.cancel();
            }
            // The countdown length is seconds times 1000: 90 remaining seconds give a 90000 ms
            // timer. Registering this fragment as listener routes its ticks into the TimerCallback
            // methods here.
            waitTimer = new ChatCountdownTimer(ChatUtils.getRemainingSeconds(wt, Long.valueOf(stime)) * 1000, 1);
            waitTimer.listeners.add(this);
            waitTimer.start();
        }
    }

    /**
     * Starts a new conversation with a random UUID as conversation id and the placeholder chat id
     * "temp_chid". It stores the chat and its first visitor message, then either posts the prechat
     * form or sends the chat at once. The message id is createdTime as a string, and both of the
     * message's times equal createdTime, so the question sits exactly at the conversation's
     * creation time.
     */
    public final void startNewConversation(String question) {
        ContentResolver resolver = getActivity().getContentResolver();
        String convId = UUID.randomUUID().toString();
        ChatSession newChat = new ChatSession(convId, "temp_chid", null, LiveChatHelper.elapsedSinceStoredTime().longValue(), 1);
        newChat.question = question;

        ChatEvent prechatForm = ChatState.preChatForm;
        androidx.fragment.app.h_2 chatIntroduction = ChatState.chatIntroduction;

        // The name used as attender comes from the custom form's senderName, else from the
        // introduction's f value; a blank value from either falls back to the default introduction
        // string. With neither a form nor an introduction it stays null.
        String name;
        if (prechatForm != null) {
            name = prechatForm.senderName;
            if (name == null || name.trim().isEmpty()) {
                name = getString(R.string.livechat_messages_prechatform_introduction_name);
            }
        } else if (chatIntroduction != null) {
            name = (String) chatIntroduction.f;
            if (name == null || name.trim().isEmpty()) {
                name = getString(R.string.livechat_messages_prechatform_introduction_name);
            }
        } else {
            name = null;
        }

        CursorUtility.INSTANCE.j(resolver, newChat, false);
        // The chat is looked up again after storing, falling back to "trigger_temp_chid" when
        // nothing is found under "temp_chid". this.chat can therefore be a different object from
        // newChat, which the later steps still use.
        if ((chat = ChatUtils.getChat("temp_chid")) == null) {
            chat = ChatUtils.getChat("trigger_temp_chid");
        }
        String visitorId = ChatUtils.getVisitorId();
        long introTime = newChat.createdTime;
        int status = ZohoLDContract.MSGSTATUS.NOTSENT.b();
        String text = newChat.question;
        String displayName = ChatUtils.getVisitorName(true);
        String messageId = String.valueOf(newChat.createdTime);

        ChatMessage chatMessage = new ChatMessage(convId, "temp_chid", visitorId, displayName, messageId, introTime, introTime, 1, text, status, false, null, null, null);
        CursorUtility.e(resolver, chatMessage, false);

        // The form is posted only when ChatState.isOpen is false and neither the custom form nor
        // the introduction counts as completed; in every other case the chat is sent directly.
        if (!ChatState.isOpen && !ChatUtils.isFormCompleted(prechatForm) && !ChatUtils.isIntroductionCompleted(chatIntroduction)) {
            sendPrechatForm(false);
        } else {
            // isOpen is read before it is cleared because the attender name is applied only when
            // it was set. get(0) needs DepartmentUtils.getDepartments(false) to return at least
            // one department.
            boolean wasOpen = ChatState.isOpen;
            ChatState.isOpen = false;
            Department department = (Department) DepartmentUtils.getDepartments(false).get(0);
            newChat.departmentId = department.id;
            newChat.departmentName = department.name;
            if (wasOpen) {
                newChat.attenderName = name;
            }
            newChat.lastMessage = question;
            newChat.lastMessageTime = LiveChatHelper.elapsedSinceStoredTime();
            // newChat is stored a second time with department and last message, chat is reloaded
            // from "temp_chid", and the first message, already stored above, is fetched by convId
            // and sent with save false so it is not written twice.
            CursorUtility.INSTANCE.j(resolver, newChat, false);
            chat = ChatUtils.getChat("temp_chid");
            sendChat(newChat, ChatUtils.getLastMessage(convId), false, false);
        }
    }

    /**
     * Clears the input and posts the prechat introduction into the current chat through
     * MessageSaveTask on the event bus executor. The custom form in ChatState.preChatForm is used
     * when present, the in-built introduction otherwise. chat must be non-null, because both
     * branches read its convId and chatId. With fromChat true the chat's attender name, bot flag
     * and id become the sender; otherwise they start empty and are replaced by defaults.
     */
    public final void sendPrechatForm(boolean fromChat) {
        binding.messageInput.setText("");

        ChatEvent prechatForm = ChatState.preChatForm;
        String device = "form_sender";
        boolean isBot = false;
        String sender = null;

        if (prechatForm != null) {
            String name;
            boolean isBotChat;
            if (fromChat && chat != null) {
                name = chat.attenderName;
                isBotChat = chat.isBot;
                sender = chat.attenderId;
            } else {
                name = null;
                isBotChat = false;
            }
            // Fallback order: a blank sender id becomes "form_sender"; a blank name takes the
            // form's senderName and then the default introduction string.
            if (sender == null || sender.trim().isEmpty()) {
                sender = "form_sender";
            }
            if (name == null || name.trim().isEmpty()) {
                name = prechatForm.senderName;
            }
            if (name == null || name.trim().isEmpty()) {
                name = getString(R.string.livechat_messages_prechatform_introduction_name);
            }
            // Form progress is reset before the first form message is saved, so the form starts
            // from its first question.
            ChatUtils.resetFormProgress();

            ChatEvent.Meta responseForm = prechatForm.field;
            // Only one message is saved. field.h takes precedence when set; otherwise field.g
            // supplies a FieldValue whose name is stored with the message. When both are null
            // nothing is saved beyond the reset.
            if (responseForm != null && responseForm.h != null) {
                // elapsedSinceStoredTime() + 1 places the form message one unit after the current
                // time value.
                long timestamp = LiveChatHelper.elapsedSinceStoredTime() + 1L;
                ChatConnector.eventBus.getExecutor().execute(new MessageSaveTask(prechatForm.message, timestamp, chat.convId, chat.chatId, name, ChatUtils.buildFormMeta(responseForm), 2, null, isBotChat, sender));
            } else if (responseForm != null && responseForm.g != null) {
                long timestamp = LiveChatHelper.elapsedSinceStoredTime() + 1L;
                String fieldName = (String) ((FieldValue) responseForm.g).name;
                ChatConnector.eventBus.getExecutor().execute(new MessageSaveTask(prechatForm.message, timestamp, chat.convId, chat.chatId, name, ChatUtils.buildFormMeta(responseForm), 2, fieldName, isBotChat, sender));
            }
        } else {
            // In-built prechat
            ChatUtils.resetFormProgress();
            final androidx.fragment.app.h_2 info = ChatState.chatIntroduction;
            String name;
            if (fromChat && chat != null) {
                name = chat.attenderName;
                isBot = chat.isBot;
                sender = chat.attenderId;
            } else {
                name = null;
            }

            // In this branch device starts as "form_sender" and is replaced only by a non-blank
            // attender id; isBot stays false unless fromChat supplies a chat.
            if (sender != null && !sender.trim().isEmpty()) {
                device = sender;
            }

            if ((name == null || name.trim().isEmpty()) && info != null) {
                name = (String) info.f;
            }
            if (name == null || name.trim().isEmpty()) {
                name = getString(R.string.livechat_messages_prechatform_introduction_name);
            }

            long timestamp = LiveChatHelper.elapsedSinceStoredTime() + 1L;
            // Both in-built messages share one extras object whose "hide_input" entry is true.
            Hashtable hashtable = new Hashtable<>();
            hashtable.put("hide_input", Boolean.TRUE);
            MessageExtras extras = new MessageExtras(hashtable);

            // The greeting is the introduction's g text unless it is null or blank, or there is no
            // introduction; then the default greeting string is used.
            String text;
            if (info != null) {
                if ((String) info.g != null) {
                    text = ((String) info.g).trim().isEmpty()
                            ? getString(R.string.livechat_messages_prechatform_introduction_greeting_message)
                            : (String) info.g;
                } else {
                    text = getString(R.string.livechat_messages_prechatform_introduction_greeting_message);
                }
            } else {
                text = getString(R.string.livechat_messages_prechatform_introduction_greeting_message);
            }

            // The greeting (type 2) is queued at timestamp and the inline prompt (type 31) at
            // timestamp + 1 on the same executor, so the two rows get distinct, ordered times.
            ChatEventReceiver dispatcher = ChatConnector.eventBus;
            dispatcher.getExecutor().execute(new MessageSaveTask(text, timestamp, chat.convId, chat.chatId, name, extras, 2, null, isBot, device));

            dispatcher.getExecutor().execute(new MessageSaveTask(getString(R.string.livechat_messages_prechatform_inline_message), timestamp + 1L, chat.convId, chat.chatId, name, extras, 31, null, isBot, device));
        }
    }

    /**
     * Handles text typed into a chat in status 7. A triggered chat whose form is already in
     * progress only gets the form alert. Triggered chats use the in-built prechat path, unless the
     * chat has a department and the introduction asks only for the department. All other chats use
     * the custom path, which may ask for GDPR consent before startProactiveCheck runs.
     */
    public final void handleProactiveMessage(String inputText) {
        if (ChatUtils.isFormInProgress() && ChatUtils.isTriggeredChat()) {
            showFormAlert();
            return;
        }

        boolean useInBuiltForm = false;
        if (ChatUtils.isTriggeredChat()) {
            useInBuiltForm = true;
            if (chat != null && chat.departmentId != null) {
                // A chat with a department goes to the custom flow when the introduction form only asks for the department
                androidx.fragment.app.h_2 info = ChatState.chatIntroduction;
                ArrayList fields;
                // Example: an introduction whose h list holds exactly one ChatEvent with field.f
                // equal to "department" gives true and sends the chat down the custom path. Two
                // entries, or one entry with another field name, gives false. A null h list also
                // gives false.
                boolean onlyDepartment = info != null && (fields = (ArrayList) info.h) != null && fields.size() == 1
                        && ((String) ((ChatEvent) ((ArrayList) info.h).get(0)).field.f).equals("department");
                if (onlyDepartment) {
                    useInBuiltForm = false;
                }
            }
        }

        if (useInBuiltForm) {
            // Ask proactive question through in built Prechat
            ContentResolver resolver = getActivity().getContentResolver();

            // The chat returns to status 1 with the new question and is stored before the visitor
            // message is written.
            chat.draft = "";
            chat.status = 1;
            chat.question = inputText;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
            ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(triggerTime), triggerTime, triggerTime, 1, chat.question, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
            // The message time is saved as "proactive_question_time", the preference that
            // startProactiveCheck reads back when it builds the request thread.
            final String proactiveTime = String.valueOf(triggerTime);
            SharedPreferences.Editor editor = io.grpc.f_2.I().edit();
            editor.putString("proactive_question_time", proactiveTime);
            editor.apply();
            CursorUtility.e(resolver, chatMessage, false);
            // With ChatState.isOpen set the form is skipped: the first department from
            // getDepartments(false) is assigned, the chat is stored again and the proactive
            // request starts at once.
            if (ChatState.isOpen) {
                ChatState.isOpen = false;
                Department department = (Department) DepartmentUtils.getDepartments(false).get(0);
                chat.departmentId = department.id;
                chat.departmentName = department.name;
                CursorUtility.INSTANCE.j(resolver, chat, false);
                startProactiveCheck(chat);
                return;
            }
            // Otherwise "proactive_form_context_started" is set true before the in-built form is
            // posted, with fromChat false.
            SharedPreferences.Editor spEditor = io.grpc.f_2.I().edit();
            spEditor.putBoolean("proactive_form_context_started", true);
            spEditor.apply();
            sendPrechatForm(false);
            return;
        }

        // Ask proactive question through custom Prechat defined by user
        ChatSession current = chat;
        // Here the chat is changed only in memory. markGdprConsent stores it when consent is
        // already settled, and the consent dialog's listeners receive this same object.
        current.draft = "";
        current.status = 1;
        current.question = inputText;

        int consentMode = ChatUtils.getConsentMode();

        boolean isConsentGiven = io.grpc.f_2.I().getBoolean("chat_gdpr_consent", false);

        // Consent mode 1 without a saved "chat_gdpr_consent" shows the consent dialog. Any other
        // mode, or an earlier acceptance, records consent and starts the proactive request at
        // once.
        if (consentMode == 1 && !isConsentGiven) {
            AlertDialog.Builder consentAlertBuilder = new AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
            consentAlertBuilder.setView(view);
            consentAlertBuilder.setTitle(getString(R.string.livechat_gdpr_chatconsent_title));
            TextView tv = (TextView) view.findViewById(R.id.siq_dialog_textview);
            // LinkMovementMethod is what makes the clickable span in this TextView respond to
            // taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            String message = getString(R.string.livechat_gdpr_chatconsent);
            String learnmore = getString(R.string.livechat_gdpr_learnmore);
            String termsUrl = ChatUtils.getTermsUrl();

            if (TextUtils.isEmpty(termsUrl)) {
                tv.setText(message);
            } else {
                // With a terms URL the text becomes message, a space, then the learn-more text.
                // Both spans start at message.length() + 1, just past that space: for a
                // 20-character message they cover index 21 to the end. Without a URL only the
                // plain message shows.
                SpannableString spannableString = new SpannableString(StringConcat.join(message, " ", learnmore));
                spannableString.setSpan(new LinkSpan(this, termsUrl, 3), message.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // clickable span
                spannableString.setSpan(new ForegroundColorSpan(ThemeUtils.getLinkColor(getActivity())), message.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv.setText(spannableString);
            }

            consentAlertBuilder.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, new ConfirmClickListener(this, current, 0));
            consentAlertBuilder.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline, new ConfirmClickListener(this, current, 1));
            final AlertDialog alert = consentAlertBuilder.create();
            alert.setOnShowListener(new DialogShowListener(this, alert, 9));
            alert.show();
        } else {
            markGdprConsent();
            startProactiveCheck(current);
        }
    }

    /**
     * Restarts the idle countdown from ChatUtils.getRemainingSeconds(timeout, startTimeMillis),
     * times 1000: 45 seconds give 45000 ms. updateChatUi and onResume pass idleTimeout times
     * idleInterval as the timeout.
     */
    public final void startIdleTimer(int timeout, long startTimeMillis) {
        int secondsRemaining = ChatUtils.getRemainingSeconds(timeout, startTimeMillis);
        if (secondsRemaining > 0) {
            CountDownTimer timer = this.idleTimer;
            if (timer != null) {
                timer.cancel();
            }
            idleTimer = new ChatCountdownTimer(secondsRemaining * 1000, 2);
            idleTimer.listeners.add(this);
            idleTimer.start();
        } else {
            CountDownTimer timer = this.idleTimer;
            if (timer != null) {
                timer.cancel();
            }
            // When no time is left the timer still restarts, with a fixed 60000 ms, so an expired
            // idle period is followed by one more minute of countdown.
            idleTimer = new ChatCountdownTimer(60000L, 2);
            idleTimer.listeners.add(this);
            idleTimer.start();
        }
    }

    /**
     * Routes typed text by chat.status; onClick and initChatView use it for triggered chats whose
     * form is not complete. With no chat a new conversation starts. Status 2 sends live after card
     * masking and validation, 7 goes to handleProactiveMessage, 6 to sendWaitingMessage, 3 and 4
     * reopen the chat, and 1 and 5 answer a running form or update the question. Any other status
     * does nothing.
     */
    public final void sendMessageByStatus(String text) {
        lastInput = "";
        ContentResolver resolver = getActivity().getContentResolver();

        if (chat == null) {
            startNewConversation(text);
            updateChatUi();
            updateInputState();
            return;
        }
        int status = chat.status;
        if (status == 2) {
            // With card masking on and a card number in the text nothing is sent yet; the
            // confirmation dialog's DialogClickListener instances 3 and 4 receive the text and
            // decide.
            if (ChatUtils.isCardMaskingEnabled() && ChatUtils.hasCardNumber(text)) {
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity());
                confirmBuilder.setMessage(R.string.livechat_gdpr_creditcardmask);
                confirmBuilder.setPositiveButton(R.string.livechat_gdpr_creditcardmask_ok, new DialogClickListener(this, text, 3));
                confirmBuilder.setNegativeButton(R.string.livechat_gdpr_creditcardmask_cancel, new DialogClickListener(this, text, 4));
                final AlertDialog confirmAlert = confirmBuilder.create();
                confirmAlert.setOnShowListener(new DialogShowListener(this, confirmAlert, 2));
                confirmAlert.show();
            } else {
                boolean isValid = true;
                String error = null;
                ChatMessage message = ChatUtils.getLatestMessage(chat.chatId);
                // Validation applies only when the latest message is a bot message carrying an
                // input validation. On failure its message becomes the toast and the input keeps
                // the text for correction.
                if (message != null && message.isBot && message.extras != null && message.extras.input != null && message.extras.input.validation != null) {
                    isValid = message.extras.input.validation.validate(text);
                    error = message.extras.input.validation.message;
                }
                if (isValid) {
                    chat.draft = "";
                    CursorUtility.INSTANCE.j(resolver, chat, false);
                    binding.messageInput.setText("");
                    sendMessage(text, null);
                } else {
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (status == 7) {
            binding.messageInput.setText("");
            handleProactiveMessage(text);
            updateChatUi();
            updateInputState();
        } else if (status == 6) {
            binding.messageInput.setText("");
            sendWaitingMessage(text);
            updateChatUi();
            updateInputState();
        } else if (status != 1 && status != 5) {
            if (status == 4 || status == 3) {
                actionBar.setSubtitle(R.string.livechat_messages_title);
                chat.draft = "";
                chat.attenderName = "";
                chat.attenderEmail = "";
                chat.attenderId = "";
                chat.attenderImageKey = "";

                binding.messageInput.setText("");
                // Reopening first stores a type 5 system message with meta mode "REOPEN" and
                // DELIVERED status through the application's resolver. Its text is null because
                // the table just built has no "msg" key.
                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                Hashtable hashtable = new Hashtable<>();
                hashtable.put("mode", "REOPEN");
                long reopenTime = LiveChatHelper.elapsedSinceStoredTime();
                MessageMeta reopenMeta = new MessageMeta(hashtable);
                String reopenText = hashtable.containsKey("msg") ? ChatUtils.toStringValue(hashtable.get("msg")) : null;
                ChatMessage reopenMessage = new ChatMessage(chat.convId, chat.chatId, "", null, null, reopenTime, 0L, 5, reopenText, ZohoLDContract.MSGSTATUS.DELIVERED.b(), false, null, reopenMeta, null);
                CursorUtility.k(contentResolver, reopenMessage);
                // The visitor's text is stored as a type 1 NOTSENT message, and the chat moves to
                // status 1 and is stored before the broadcast, so listeners read the new state.
                long messageID = LiveChatHelper.elapsedSinceStoredTime();
                ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(messageID), messageID, messageID, 1, text, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
                CursorUtility.e(resolver, chatMessage, false);
                chat.lastMessageTime = LiveChatHelper.elapsedSinceStoredTime();
                chat.status = 1;
                CursorUtility.INSTANCE.j(contentResolver, chat, false);
                // The "refreshchat" broadcast carries the chat id on the same "receivelivechat"
                // action that onResume registers for.
                Intent broadcast = new Intent("receivelivechat");
                broadcast.putExtra("message", "refreshchat");
                broadcast.putExtra("chid", chat.chatId);
                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(broadcast);
                Uri messagesUri = MessagesProvider.CONTENT_URI;
                // Any stored row with message id "feedback_message_id" in this chat is deleted and
                // the messages URI notified, so observers of that URI are told to reload.
                resolver.delete(messagesUri, "MSGID=? AND CHATID=?", new String[]{"feedback_message_id", chat.chatId});
                resolver.notifyChange(messagesUri, null);
                // FeedbackTask gets the text, the remote chat id, the new message id, the chat id
                // and convId; it reports back through a DispatchHandler built with this fragment
                // and 26.
                new FeedbackTask(text, chat.remoteChatId, String.valueOf(messageID), chat.chatId, chat.convId, new DispatchHandler(this, 26)).start();
            }
        } else if (ChatUtils.isFormInProgress()) {
            // While a form is in progress the text is checked against the latest message's
            // validation whether or not that message is from a bot, unlike the status 2 branch.
            boolean isValid;
            String error;
            ChatMessage message = ChatUtils.getLatestMessage(chat.chatId);
            if (message != null && message.extras != null && message.extras.input != null && message.extras.input.validation != null) {
                isValid = message.extras.input.validation.validate(text);
                error = message.extras.input.validation.message;
            } else {
                error = null;
                isValid = true;
            }
            if (isValid) {
                chat.draft = "";
                CursorUtility.INSTANCE.j(resolver, chat, false);
                binding.messageInput.setText("");
                long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
                ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), StringExtKt.concatLong("", triggerTime), triggerTime, triggerTime, 2, text, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
                CursorUtility.e(resolver, chatMessage, false);
                // With a custom form active, the answered field's name, compared ignoring case,
                // picks the VisitorInfo setter: "visitor_name", "visitor_email" or
                // "visitor_phone". Other names store nothing. handler.field.g must be a FieldValue
                // here.
                ChatEvent handler = ChatState.preChatForm;
                if (handler != null) {
                    String fieldName = (String) ((FieldValue) handler.field.g).name;
                    if (fieldName.equalsIgnoreCase("visitor_name")) {
                        VisitorInfo.setName(text);
                    } else if (fieldName.equalsIgnoreCase("visitor_email")) {
                        VisitorInfo.setEmail(text);
                    } else if (fieldName.equalsIgnoreCase("visitor_phone")) {
                        VisitorInfo.setPhone(text);
                    }
                }
                updateChatUi();
                // ChatWorker receives the chat, the visitor info and the answer, with this
                // fragment as its payload.
                ChatWorker worker = new ChatWorker(chat, ChatUtils.getVisitorInfo(), text);
                worker.payload = this;
                worker.start();
            } else {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // No form running: the text replaces the chat's question and the chat is stored. The
            // type 2 message is stored and sent by ChatWorker only for a connected chat with a
            // real chat id.
            chat.draft = "";
            chat.question = text;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            binding.messageInput.setText("");
            long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
            ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), StringExtKt.concatLong("", triggerTime), triggerTime, triggerTime, 2, text, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
            // Disconnected, or still under "temp_chid" or "trigger_temp_chid": the unsaved message
            // goes to sendChat with save true, so dispatchMessage stores it after any consent
            // step.
            if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED && !chat.chatId.equalsIgnoreCase("temp_chid") && !chat.chatId.equalsIgnoreCase("trigger_temp_chid")) {
                CursorUtility.e(resolver, chatMessage, false);
                updateChatUi();
                new ChatWorker(chat.chatId, chatMessage, null, chat.remoteChatId).start();
            } else {
                sendChat(chat, chatMessage, false, true);
            }
        }
    }

    /**
     * Main route for typed text. With no chat, a new ChatSession under "temp_chid" is built, and
     * selectDepartmentAndSend chooses a department and sends. Existing chats follow the same
     * status routing as sendMessageByStatus, except that statuses 1 and 5 have no form branch here
     * and the reopen path also hides the keyboard.
     */
    public final void sendNewMessage(String inputText) {
        lastInput = "";

        ContentResolver resolver = getActivity().getContentResolver();

        if (chat == null) {
            String convId = UUID.randomUUID().toString();
            ChatSession newChat = new ChatSession(convId, "temp_chid", null, LiveChatHelper.elapsedSinceStoredTime().longValue(), 1);
            newChat.question = inputText;
            newChat.lastMessageTime = LiveChatHelper.elapsedSinceStoredTime();

            // In both branches chat ends up pointing at newChat, because selectDepartmentAndSend
            // assigns the session it is given to chat.
            if (!ChatUtils.isConsentRequired()) {
                CursorUtility.INSTANCE.j(resolver, newChat, false);
            } else {    // Consent still pending, so keep the chat in memory without writing it to DB
                chat = newChat;
            }

            selectDepartmentAndSend(newChat, inputText, null);
            updateChatUi();
            updateInputState();
            return;
        }
        int status = chat.status;
        if (status == 2) {
            if (ChatUtils.isCardMaskingEnabled() && ChatUtils.hasCardNumber(inputText)) {
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity());
                confirmBuilder.setMessage(R.string.livechat_gdpr_creditcardmask);
                // Same card masking confirmation as in sendMessageByStatus, with
                // DialogClickListener codes 1 and 2 in place of 3 and 4.
                confirmBuilder.setPositiveButton(R.string.livechat_gdpr_creditcardmask_ok, new DialogClickListener(this, inputText, 1));
                confirmBuilder.setNegativeButton(R.string.livechat_gdpr_creditcardmask_cancel, new DialogClickListener(this, inputText, 2));
                final AlertDialog confirmAlert = confirmBuilder.create();
                confirmAlert.setOnShowListener(new DialogShowListener(this, confirmAlert, 1));
                confirmAlert.show();
            } else {
                boolean isValid = true;
                String error = null;
                ChatMessage message = ChatUtils.getLatestMessage(chat.chatId);
                if (message != null && message.isBot && message.extras != null && message.extras.input != null && message.extras.input.validation != null) {
                    isValid = message.extras.input.validation.validate(inputText);
                    error = message.extras.input.validation.message;
                }
                if (isValid) {
                    chat.draft = "";
                    CursorUtility.INSTANCE.j(resolver, chat, false);
                    binding.messageInput.setText("");
                    sendMessage(inputText, null);
                } else {
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (status == 7) {
            binding.messageInput.setText("");
            handleProactiveMessage(inputText);
            updateChatUi();
            updateInputState();
        } else if (status == 6) {
            binding.messageInput.setText("");
            sendWaitingMessage(inputText);
            updateChatUi();
            updateInputState();
        } else if (status != 1 && status != 5) {
            if (status == 4 || status == 3) {
                actionBar.setSubtitle(R.string.livechat_messages_title);
                chat.draft = "";
                chat.attenderName = "";
                chat.attenderEmail = "";
                chat.attenderId = "";
                chat.attenderImageKey = "";
                binding.messageInput.setText("");
                // Unlike sendMessageByStatus, the keyboard is hidden here, before the reopen
                // message is stored.
                ChatUtils.hideKeyboard(binding.messageInput);
                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                Hashtable hashtable = new Hashtable<>();
                hashtable.put("mode", "REOPEN");
                final long reopenTime = LiveChatHelper.elapsedSinceStoredTime();
                MessageMeta reopenMeta = new MessageMeta(hashtable);
                String reopenText = hashtable.containsKey("msg") ? ChatUtils.toStringValue(hashtable.get("msg")) : null;
                final ChatMessage reopenMessage = new ChatMessage(chat.convId, chat.chatId, "", null, null, reopenTime, 0L, 5, reopenText, ZohoLDContract.MSGSTATUS.DELIVERED.b(), false, null, reopenMeta, null);
                CursorUtility.k(contentResolver, reopenMessage);
                final long sentTime = LiveChatHelper.elapsedSinceStoredTime();
                final ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(sentTime), sentTime, sentTime, 1, inputText, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
                CursorUtility.e(resolver, chatMessage, false);
                chat.lastMessageTime = LiveChatHelper.elapsedSinceStoredTime();
                chat.status = 1;
                CursorUtility.INSTANCE.j(contentResolver, chat, false);
                Intent broadcast = new Intent("receivelivechat");
                broadcast.putExtra("message", "refreshchat");
                broadcast.putExtra("chid", chat.chatId);
                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(broadcast);
                // feedback_message_id
                Uri messagesUri = MessagesProvider.CONTENT_URI;
                resolver.delete(messagesUri, "MSGID=? AND CHATID=?", new String[]{"feedback_message_id", chat.chatId});
                resolver.notifyChange(messagesUri, null);
                new FeedbackTask(inputText, chat.remoteChatId, String.valueOf(sentTime), chat.chatId, chat.convId, new DispatchHandler(this, 26)).start();
            }
        } else {
            // Statuses 1 and 5, and any status above 7, land here. The chat row is written only
            // when consent is not pending, matching the in-memory handling of new chats above.
            chat.draft = "";

            if (!ChatUtils.isConsentRequired()) {
                CursorUtility.INSTANCE.j(resolver, chat, false);
            }

            final long sentTime = LiveChatHelper.elapsedSinceStoredTime();
            final ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), StringExtKt.concatLong("", sentTime), sentTime, sentTime, 2, inputText, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);

            chat.question = inputText;
            // Same connected-and-real-id test as sendMessageByStatus. Here the input is cleared
            // only on the connected path; on the other path dispatchMessage clears it.
            if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED && !chat.chatId.equalsIgnoreCase("temp_chid") && !chat.chatId.equalsIgnoreCase("trigger_temp_chid")) {
                CursorUtility.e(resolver, chatMessage, false);
                updateChatUi();
                binding.messageInput.setText("");
                new ChatWorker(chat.chatId, chatMessage, null, chat.remoteChatId).start();
            } else {
                sendChat(chat, chatMessage, false, true);
            }
        }
    }

    /**
     * Sends text for a chat in status 6. A triggered chat with a form running or a proactive flow
     * active only gets the form alert. Non-triggered chats go to status 5 and through department
     * selection. A triggered chat with ChatState.isOpen set gets the first department from
     * getDepartments(true) and is sent directly. Any other triggered chat stores the text and
     * posts the prechat form with fromChat true.
     */
    public final void sendWaitingMessage(String inputText) {
        // Form still pending for a triggered chat
        if (ChatUtils.isTriggeredChat() && (ChatUtils.isFormInProgress() || ChatUtils.isProactiveActive())) {
            showFormAlert();
            return;
        }

        ContentResolver resolver = getActivity().getContentResolver();
        if (!ChatUtils.isTriggeredChat()) {
            // Status 5 is stored first, so selectDepartmentAndSend asks for departments with true
            // and, if none come back, moves the chat back to 6 instead of deleting it.
            chat.status = 5;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            selectDepartmentAndSend(null, inputText, null);
        } else if (ChatState.isOpen) {
            ChatState.isOpen = false;
            Department department = (Department) DepartmentUtils.getDepartments(true).get(0);
            chat.departmentId = department.id;
            chat.departmentName = department.name;
            chat.question = inputText;
            chat.status = 5;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
            ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(triggerTime), triggerTime, triggerTime, 1, inputText, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
            CursorUtility.e(resolver, chatMessage, false);
            // The message just stored is looked up again by convId and sent without a second save.
            sendChat(chat, ChatUtils.getLastMessage(chat.convId), false, false);
        } else {
            chat.draft = "";
            chat.status = 5;
            chat.question = inputText;
            chat.lastMessage = inputText;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
            ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(triggerTime), triggerTime, triggerTime, 1, inputText, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
            CursorUtility.e(resolver, chatMessage, false);
            sendPrechatForm(true);
        }
    }

    /**
     * Same decisions as sendWaitingMessage, with metaMap attached to the stored message and passed
     * to selectDepartmentAndSend. In the isOpen branch the new message object is sent directly
     * instead of being looked up again from storage.
     */
    public final void sendWaitingMessageWithMeta(String inputText, Hashtable metaMap) {
        // Form still pending for a triggered chat
        if (ChatUtils.isTriggeredChat() && (ChatUtils.isFormInProgress() || ChatUtils.isProactiveActive())) {
            showFormAlert();
            return;
        }

        ContentResolver resolver = getActivity().getContentResolver();
        if (!ChatUtils.isTriggeredChat()) {
            chat.status = 5;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            selectDepartmentAndSend(null, inputText, metaMap);
        } else if (ChatState.isOpen) {
            ChatState.isOpen = false;
            Department department = (Department) DepartmentUtils.getDepartments(true).get(0);
            chat.departmentId = department.id;
            chat.departmentName = department.name;
            chat.question = inputText;
            chat.status = 5;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
            ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(triggerTime), triggerTime, triggerTime, 1, inputText, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, metaMap, null, null);
            CursorUtility.e(resolver, chatMessage, false);
            // The message built above, meta included, is sent with save false because it was just
            // stored.
            sendChat(chat, chatMessage, false, false);
        } else {
            chat.draft = "";
            chat.status = 5;
            chat.question = inputText;
            chat.lastMessage = inputText;
            CursorUtility.INSTANCE.j(resolver, chat, false);
            long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
            ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(triggerTime), triggerTime, triggerTime, 1, inputText, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, metaMap, null, null);
            CursorUtility.e(resolver, chatMessage, false);
            sendPrechatForm(true);
        }
    }

    /**
     * Starts a countdown for the seconds left of maxWaitTime after time; maxWaitTime passes
     * through ChatUtils.toInteger first. onResume calls this for status 1 and 5 chats without an
     * idle timer.
     */
    public final void startProactiveTimer(long time, long maxWaitTime) {
        Long startTime = time;
        int timeToWait = ChatUtils.getRemainingSeconds(ChatUtils.toInteger(maxWaitTime), startTime);
        if (timeToWait > 0) {
            CountDownTimer timer = proactiveTimer;
            if (timer != null) {
                timer.cancel();
            }
            // 30 seconds left gives a 30000 ms proactive timer, which reports to this fragment
            // like the other two timers.
            proactiveTimer = new ChatCountdownTimer(timeToWait * 1000, 0);
            proactiveTimer.listeners.add(this);
            proactiveTimer.start();
        } else if (chat != null) {
            CountDownTimer timer = proactiveTimer;
            if (timer != null) {
                timer.cancel();
            }
            // When no time is left and a chat exists, the old timer is cancelled and WaitTask
            // starts at once for the remote chat id; with no chat nothing happens.
            new WaitTask(chat.remoteChatId, true).start();
        }
    }

    /**
     * Finds the conversation from the "chid" and "convID" arguments, binds its messages, and picks
     * up whatever its status left unfinished: a transcript fetch, an unsent first message, a
     * proactive request or a question passed as argument. Throws when "chid" is missing;
     * onActivityCreated catches that and calls onBackPressed.
     */
    public final void initChatView() throws Exception {
        String chid;
        String convId;
        if (getArguments() != null) {
            chid = getArguments().getString("chid", null);
            convId = getArguments().getString("convID", null);
        } else {
            chid = null;
            convId = null;
        }
        if (chid == null) {
            throw new Exception("Chat id is empty");
        }

        // Lookup order: without a convID argument the chat is found by chid only to learn its
        // convId. Once a convId is known the chat is loaded by it; otherwise by chid again. A chid
        // that matches nothing leaves chat null, and the last branch treats that as a new
        // conversation.
        if (convId == null) {
            ChatSession found = ChatUtils.getChat(chid);
            chat = found;
            if (found != null) {
                convId = found.convId;
            }
        }

        if (convId != null) {
            chat = ChatUtils.getChatByConvId(convId);
        } else {
            chat = ChatUtils.getChat(chid);
        }
        getActivity();
        boolean isCheck = true;
        // reverseLayout true puts position 0 at the bottom of the list, which is why the send
        // paths scroll to position 0 to show the newest message.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        final Cursor cursor = ChatUtils.getMessagesCursor(chat != null ? chat.chatId : null, chat != null ? chat.convId : null);

        MessageListAdapter listAdapter = new MessageListAdapter(cursor, chat, layoutManager.getReverseLayout(), this);
        adapter = listAdapter;
        listAdapter.actionListener = this;
        listAdapter.widgetCallback = this;
        binding.messageList.setAdapter(listAdapter);
        binding.messageList.setLayoutManager(layoutManager);

        // The three handlers exist only from here on, so onTextChanged, isMessageAwaitingReply,
        // onTouch and resetChatState depend on initChatView having run.
        typingHandler = new ScreenHandler(this, 1, TYPE_DEFAULT);
        recordHandler = new ScreenHandler(this, 2, TYPE_DEFAULT);
        pendingHandler = new ScreenHandler(this, 0, TYPE_DEFAULT);

        // A leftover screenshot file is forgotten unless one is still marked pending;
        // sendPendingImage then sends the pending one.
        if (!ThemeUtils.screenshotPending) {
            ThemeUtils.screenshotFile = null;
        }

        // Sending the screenshot here comes after the adapter exists, because sendImageFile calls
        // updateChatUi.
        sendPendingImage();

        View inputLayout = binding.inputLayout;
        if (inputLayout != null) {
            if (ThemeUtils.getThemeName(inputLayout.getContext()).equalsIgnoreCase("DARK")) {
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
            }
        }

        if (chat != null) {
            // The message area shows for a "temp_chid" argument even with no messages yet; for
            // other chats an empty adapter shows the empty view.
            if ("temp_chid".equals(chid) || adapter.getItemCount() != 0) {
                binding.emptyView.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.messageLayout.setVisibility(View.GONE);
            }

            int status = chat.status;
            // Statuses other than 1, 3, 4 and 5 fetch the transcript only when
            // ChatUtils.needsTranscriptSync says so. A status 2 chat also asks for a connection
            // first when the connector is not CONNECTED.
            if (status != 4 && status != 3) {
                if (status != 1 && status != 5) {
                    if (ChatUtils.needsTranscriptSync(chat.chatId)) {
                        if (chat.status == 2 && ChatConnector.status != LiveChatAdapter.Status.CONNECTED) {
                            ChatConnector.connect();
                        }
                        new AuthToken(chat.convId, chat.chatId, chat.remoteChatId, ChatUtils.getAppKey()).fetchVisitorTranscript();
                    }
                } else {
                    ChatMessage pendingMessage = ChatUtils.getLastMessage(chat.convId);

                    // A last message still NOTSENT or FAILURE on a chat without a remote id shows
                    // the first send never completed, so it is retried here unless a form is in
                    // progress.
                    if (chat.remoteChatId == null && pendingMessage != null && (pendingMessage.status == ZohoLDContract.MSGSTATUS.NOTSENT.b() || pendingMessage.status == ZohoLDContract.MSGSTATUS.FAILURE.b())) {
                        if (!ChatUtils.isFormInProgress()) {
                            boolean isOnline = DepartmentUtils.getDepartment(chat.departmentId).isAvailable();
                            String pendingText = pendingMessage.text;
                            // Offline department with a proactive timeout: the "temp_chid" chat
                            // row gets a new random UUID chat id and the pending text as last
                            // message. The messages matched by this convId get the same chat id,
                            // and openChat starts the request under it.
                            if (!isOnline && ChatUtils.getProactiveTimeout() > 0L) {
                                String chatId = UUID.randomUUID().toString();
                                ContentValues values = new ContentValues();
                                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                                values.put("CHATID", chatId);
                                values.put("LASTMSG", pendingText);
                                contentResolver.update(ChatsProvider.CONTENT_URI, values, "CHATID=?", new String[]{"temp_chid"});
                                //Update messages
                                ContentValues messageValues = new ContentValues();
                                messageValues.put("CHATID", chatId);
                                contentResolver.update(MessagesProvider.CONTENT_URI, messageValues, "CONVID=?", new String[]{convId});
                                openChat(chatId);
                            } else {
                                // A chat with a real id restarts the proactive request only when
                                // none is parked in LiveChatHelper.requestThread. A chat with a
                                // null or placeholder id is sent again only when nothing is parked
                                // in LiveChatHelper.actionBarHost, and only when it has a
                                // department.
                                String currentChatId = chat.chatId;
                                if (currentChatId != null && !"temp_chid".equalsIgnoreCase(currentChatId) && !"trigger_temp_chid".equalsIgnoreCase(chat.chatId)) {
                                    if (LiveChatHelper.requestThread == null) {
                                        boolean debug = ChatState.debugEnabled;
                                        startProactiveCheck(chat);
                                    }
                                } else if (LiveChatHelper.actionBarHost == null && (!ChatState.isRunning || "temp_chid".equalsIgnoreCase(chat.chatId) || "trigger_temp_chid".equalsIgnoreCase(chat.chatId))) {
                                    if (chat.departmentId != null) {
                                        chat.lastMessage = pendingText;
                                        ContentResolver cr = AppContext.chatNotificationChannel.application.getContentResolver();
                                        CursorUtility.INSTANCE.j(cr, chat, false);
                                        sendChat(chat, pendingMessage, false, false);
                                    }
                                }
                            }
                        }
                    } else if (getArguments().getString("question") != null) {
                        long triggerTime = LiveChatHelper.elapsedSinceStoredTime();
                        ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), String.valueOf(triggerTime), triggerTime, triggerTime, 1, chat.question, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
                        sendChat(chat, chatMessage, false, true);
                    } else {
                        new AuthToken(chat.convId, chat.chatId, chat.remoteChatId, ChatUtils.getAppKey()).fetchVisitorTranscript();
                    }
                }
            } else {
                // Statuses 3 and 4 get a fresh reversed layout manager. TranscriptFetcher runs
                // only when nothing is stored locally, and it reports to a ChatEventReceiver built
                // on this fragment.
                getActivity();
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
                binding.messageList.setLayoutManager(layoutManager);

                if (adapter.getItemCount() == 0) {
                    TranscriptFetcher transcriptUtil = new TranscriptFetcher(chat.convId, chat.chatId, chat.remoteChatId, null, 0L, true, new ChatEventReceiver(this));
                    transcriptUtil.start();
                }
            }
        } else {
            // No chat: the message area shows, a "question" argument is put into the input, and
            // updateChatView sets up the input row, list and subtitle for a chat-less screen.
            binding.emptyView.setVisibility(View.GONE);
            binding.messageLayout.setVisibility(View.VISIBLE);
            String question = getArguments().getString("question", null);
            if (question == null) {
                HashMap attributes = VisitorInfo.attributes;
                question = null;
            }
            if (question != null) {
                setTextWithCursor(binding.messageInput, question);
            }
            updateChatView();

            ChatSession current = chat;
            if (current != null) {
                int status = current.status;
                if (status != 2 && status != 7) {
                    boolean debug = ChatState.debugEnabled;
                }
            } else {
                boolean debug = ChatState.debugEnabled;
            }

            final androidx.fragment.app.h_2 info = ChatState.chatIntroduction;
            final ChatEvent handler = ChatState.preChatForm;

            // isCheck turns false when a form or introduction exists and neither is completed. A
            // triggered chat in that state then goes to sendMessageByStatus instead of
            // sendNewMessage.
            if ((handler != null || info != null) && !ChatUtils.isFormCompleted(handler) && !ChatUtils.isIntroductionCompleted(info)) {
                isCheck = false;
            }

            // With a question argument and consent required, the consent dialog comes first, and
            // QuestionConsentListener receives isCheck and the question so it can pick the same
            // route later.
            if (getArguments().getString("question", null) != null) {
                if (ChatUtils.isConsentRequired()) {
                    showChatConsentDialog(question, new QuestionConsentListener(this, isCheck, question));
                } else if (ChatUtils.isTriggeredChat() && !isCheck) {
                    sendMessageByStatus(question);
                } else {
                    sendNewMessage(question);
                }
            }
        }
    }

    /**
     * Opens the bot card image viewer with the sender name turned from HTML and markdown into
     * plain text, plus the message time, id and the card's image URL. Any failure, such as a
     * message without extras or input, is caught and nothing opens.
     */
    public final void openBotCardImage(ChatMessage message) {
        try {
            ChatUtils.hideKeyboard(binding.messageInput);
            Intent newIntent = new Intent(getContext(), ViewBotCardImageActivity.class);
            newIntent.putExtra("IMAGEDNAME", MarkdownParser.getInstance().parse(ChatUtils.decodeHtml(message.displayName)).toString());
            newIntent.putExtra("IMAGETIME", message.time);
            newIntent.putExtra("IMAGEID", message.messageId);

            newIntent.putExtra("IMAGEURI", message.extras.input.imageUrl);

            startActivity(newIntent);
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }

    /**
     * Like openBotCardImage, but the URL comes from the "image" key of the chosen entry in the
     * card's image list.
     */
    public final void openBotCardImageAt(ChatMessage message, int selectedPosition) {
        try {
            ChatUtils.hideKeyboard(binding.messageInput);
            Intent newIntent = new Intent(getContext(), ViewBotCardImageActivity.class);
            newIntent.putExtra("IMAGEDNAME", MarkdownParser.getInstance().parse(ChatUtils.decodeHtml(message.displayName)).toString());
            newIntent.putExtra("IMAGETIME", message.time);
            newIntent.putExtra("IMAGEID", message.messageId);

            // An index outside the list, or an entry that is not a Hashtable, throws and lands in
            // the catch, so nothing opens.
            Hashtable currentmap = (Hashtable) message.extras.input.images.get(selectedPosition);
            newIntent.putExtra("IMAGEURI", ChatUtils.toStringValue(currentmap.get("image")));

            startActivity(newIntent);
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }

    /**
     * Builds a one-field dialog in code, prefilled with VisitorInfo.getEmail() when one is set.
     * The positive button hands the EditText to ActionDialogClickListener with code 4; dismissing
     * goes to DialogDismissListener with code 1.
     */
    public final void showEmailDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final EditText email = new EditText(getActivity());
        email.setTypeface(io.grpc.f_2.o);

        ViewGroup.MarginLayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(io.grpc.f_2.q(16.0F), io.grpc.f_2.q(16.0F), io.grpc.f_2.q(16.0F), 0);
        email.setLayoutParams(lParams);
        if (VisitorInfo.getEmail() != null) {
            setTextWithCursor(email, VisitorInfo.getEmail());
        }
        layout.addView(email);
        alert.setView(layout);
        alert.setTitle(R.string.livechat_messages_email_dialog_title);
        alert.setPositiveButton(R.string.livechat_messages_email_send, new ActionDialogClickListener(4, this, email));
        DialogDismissListener onDismiss = new DialogDismissListener(this, 1);
        alert.setOnDismissListener(onDismiss);
        final AlertDialog wrapper = alert.create();
        wrapper.setOnShowListener(new DialogShowListener(this, wrapper, 3));
        wrapper.show();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is forced open after show() so the prefilled address can be edited at
        // once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public final void openFile(File file) {
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".siqfileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            if (mimeType == null) {
                mimeType = "*/*";
            } else if (mimeType.startsWith("text/")) {
                mimeType = "text/*";
            }
            intent.setDataAndType(uri, mimeType);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.livechat_messages_attachment_notopen, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the picked department's name through a ChatWorker for the chat with chatId, falling
     * back to "temp_chid" and then "trigger_temp_chid". When io.grpc.f_2.a0() is false only the
     * no-internet toast appears. Unlike selectDepartment, no visitor message is stored first.
     */
    public final void sendToConversation(Department dept, String chatId) {
        if (io.grpc.f_2.a0()) {
            if ((chat = ChatUtils.getChat(chatId)) == null) {
                chat = ChatUtils.getChat("temp_chid");
            }
            if (chat == null) {
                chat = ChatUtils.getChat("trigger_temp_chid");
            }
            ChatWorker cWorker = new ChatWorker(chat, ChatUtils.getVisitorInfo(), dept.name);
            cWorker.payload = this;
            cWorker.start();
            updateChatUi();
        } else {
            Toast.makeText(getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prefills the input with the value saved for the form field being asked: "livechatname",
     * "livechatemail" or "livechatphone" from preferences, chosen by field name ignoring case. A
     * saved name that ChatUtils.isGuestName accepts is not offered. With no field the input is
     * untouched; the list is refreshed either way.
     */
    public final void fillFormField(ChatEvent form) {
        FieldValue field = (FieldValue) form.field.g;
        if (field != null) {
            String fieldName = (String) field.name;
            String value = null;
            if (fieldName.equalsIgnoreCase("visitor_name")) {
                String savedName = io.grpc.f_2.I().getString("livechatname", null);
                if (!ChatUtils.isGuestName(savedName)) {
                    value = savedName;
                }
            } else if (fieldName.equalsIgnoreCase("visitor_email")) {
                value = io.grpc.f_2.I().getString("livechatemail", null);
            } else if (fieldName.equalsIgnoreCase("visitor_phone")) {
                value = io.grpc.f_2.I().getString("livechatphone", null);
            }
            if (value != null) {
                setTextWithCursor(binding.messageInput, value);
            }
        }
        updateChatUi();
    }

    /**
     * Only message types 1 and 2 are copied, with the text used as both clip label and content.
     * Other types do nothing, not even the toast.
     */
    public final void copyMessage(ChatMessage message) {
        int type = message.messageType;
        if (type == 2 || type == 1) {
            if (getActivity() != null) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String text = message.text;
                ClipData data = ClipData.newPlainText(text, text);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(data);
                }
            }
            Toast.makeText(getContext(), R.string.livechat_messages_action_copy_success, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends text with optional meta on behalf of a caller other than the send button. Status 2
     * sends it live. Status 6 sends a waiting message, after a consent dialog for triggered chats
     * when consent is required. A null chat or any other status does nothing.
     */
    public final void sendPendingText(String msg, Hashtable meta) {
        if (chat != null) {
            if (binding != null && binding.messageInput != null) {
                ChatUtils.hideKeyboard(binding.messageInput);
            }
            int status = chat.status;
            // The keyboard is hidden before routing, whenever a binding and input view exist.
            if (status == 2) {
                sendMessage(msg, meta);
            } else if (status == 6) {
                // Non-triggered chats skip consent here; selectDepartmentAndSend and
                // sendNewConversation apply their own consent checks later.
                if (!ChatUtils.isTriggeredChat()) {
                    if (meta != null) {
                        sendWaitingMessageWithMeta(msg, meta);
                    } else {
                        sendWaitingMessage(msg);
                    }
                } else if (ChatUtils.isConsentRequired()) {
                    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity());
                    View view = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
                    confirmBuilder.setView(view);
                    confirmBuilder.setTitle(getString(R.string.livechat_gdpr_chatconsent_title));
                    TextView tv = (TextView) view.findViewById(R.id.siq_dialog_textview);
                    tv.setTypeface(io.grpc.f_2.o);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    String message = getString(R.string.livechat_gdpr_chatconsent);
                    String learnmore = getString(R.string.livechat_gdpr_learnmore);
                    String termsUrl = ChatUtils.getTermsUrl();

                    if (TextUtils.isEmpty(termsUrl)) {
                        tv.setText(message);
                    } else {
                        SpannableString spannableString = new SpannableString(StringConcat.join(message, " ", learnmore));
                        spannableString.setSpan(new LinkSpan(this, termsUrl, 1), message.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // clickable span
                        spannableString.setSpan(new ForegroundColorSpan(ThemeUtils.getLinkColor(getActivity())), message.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tv.setText(spannableString);
                    }

                    // Accepting hands meta and text to DialogOptionListener with code 1; declining
                    // goes to ClickAction with code 1, and the text is not sent.
                    confirmBuilder.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, new DialogOptionListener(this, meta, msg, 1));
                    confirmBuilder.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline, new ClickAction(this, 1));
                    final AlertDialog alert = confirmBuilder.create();
                    alert.setOnShowListener(new DialogShowListener(this, alert, 5));
                    alert.show();
                } else {
                    if (meta != null) {
                        sendWaitingMessageWithMeta(msg, meta);
                    } else {
                        sendWaitingMessage(msg);
                    }
                    updateChatUi();
                }
            }
        }
    }

    /** The name the chat's listeners and the help center call updateChatUi by. */
    public final void refreshChatUi() {
        updateChatUi();
    }

    /**
     * Refreshes everything that depends on stored messages and chat fields, in order: the
     * adapter's cursor, the empty view, the offline banner, the bot action bar, the queue banner
     * with its idle timer, and the options menu. Before initChatView the adapter step is skipped,
     * but the later steps still read binding.
     */
    public final void updateChatUi() {
        MessageListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            if (chat != null) {
                Cursor cursor = ChatUtils.getMessagesCursor(chat.chatId, chat.convId);
                boolean reverse = layoutManager.getReverseLayout();
                Cursor previous = listAdapter.cursor;
                // A new cursor is queried on every refresh; the previous one is closed unless it
                // is the same object, so repeated refreshes do not pile up open cursors.
                if (previous != null && previous != cursor) {
                    previous.close();
                }
                listAdapter.cursor = cursor;
                listAdapter.chatInfo = chat;
                listAdapter.reversed = reverse;
                listAdapter.notifyDataSetChanged();
            } else {
                boolean reverse = layoutManager.getReverseLayout();
                listAdapter.cursor = null;
                listAdapter.chatInfo = null;
                listAdapter.reversed = reverse;
                listAdapter.notifyDataSetChanged();
            }
            // The empty view is only ever hidden here, never shown again, so once any message has
            // appeared it stays hidden.
            if (adapter.getItemCount() > 0) {
                binding.emptyView.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.VISIBLE);
            }
        }

        boolean fromBot = false;
        String buttonText = null, title = null;
        // The bot action bar appears only for a status 2 bot chat whose latest bot message asks
        // for a button and whose chat id has no entry in ChatState.visitorAttributes. Label and
        // title keep their previous text when the message supplies none.
        if (chat != null && chat.status == 2 && chat.isBot) {
            ChatMessage botInputMessage = ChatUtils.getLatestBotMessage(chat.chatId);
            if (botInputMessage != null && botInputMessage.isBot && !ChatState.visitorAttributes.containsKey(chat.chatId) && botInputMessage.extras != null && botInputMessage.extras.showButton) {
                if (botInputMessage.extras.button != null) {
                    buttonText = botInputMessage.extras.button.label;
                    title = botInputMessage.extras.button.message;
                }
                fromBot = true;
            }
        }

        if (!io.grpc.f_2.a0()) {
            binding.offlineBanner.setVisibility(View.VISIBLE);
        } else {
            binding.offlineBanner.setVisibility(View.GONE);
        }

        // It also needs io.grpc.f_2.a0() true, the same check whose false result shows the offline
        // banner above.
        if (fromBot && io.grpc.f_2.a0()) {
            binding.botActionLayout.setVisibility(View.VISIBLE);
            if (buttonText != null && buttonText.length() > 0) {
                binding.botActionText.setText(buttonText);
            }
            if (title != null && title.length() > 0) {
                binding.botActionTitle.setText(title);
            }
            binding.botActionButton.setOnClickListener(new ViewClickListener(this, 0));
        } else {
            binding.botActionLayout.setVisibility(View.GONE);
        }

        // The queue banner shows for statuses 1 and 5 with the idle timer enabled. idleTimeout is
        // formatted to at least two digits: 5 gives "05" and 120 gives "120".
        if (chat != null && chat.idleTimerEnabled && (chat.status == 1 || chat.status == 5)) {
            binding.queueLayout.setVisibility(View.VISIBLE);
            DecimalFormat formatter = new DecimalFormat("00");
            String hmsTime = formatter.format(ChatUtils.toLong(Integer.valueOf(chat.idleTimeout)));
            binding.queuePosition.setText(hmsTime);
            // The idle countdown runs for idleTimeout times idleInterval, passed through
            // ChatUtils.toInteger. If the start time, the interval or the timeout is not positive,
            // the banner is hidden and any idle timer cancelled.
            if (chat.idleStartTime > 0L && chat.idleInterval > 0L && chat.idleTimeout > 0) {
                startIdleTimer(ChatUtils.toInteger(chat.idleTimeout * chat.idleInterval), chat.idleStartTime);
            } else {
                binding.queueLayout.setVisibility(View.GONE);
                if (idleTimer != null) {
                    idleTimer.cancel();
                }
            }
        } else {
            binding.queueLayout.setVisibility(View.GONE);
            if (idleTimer != null) {
                idleTimer.cancel();
            }
        }

        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the end-chat and email
        // items follow the chat's current status.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Clears the press time, the tick count and the timer text once a recording ends or is
     * cancelled.
     */
    public final void resetRecordState() {
        touchStartTime = 0L;
        touchTicks = 0;
        binding.recordTimer.setText("");
    }

    /**
     * Returns the input row to rest after a recording. The send button is rebuilt with recording
     * allowed, the row moves back to x 0 at full opacity, the record layout hides, the input shows
     * again, and the animation scale resets at once with zero duration.
     */
    public final void resetSwipeView() {
        updateSendButton(false);
        binding.slideLayout.setX(0.0F);
        binding.slideLayout.setAlpha(1.0F);
        binding.recordLayout.setVisibility(View.GONE);
        binding.inputContainer.setVisibility(View.VISIBLE);
        binding.recordAnimationLayout.animate().scaleX(1.0f).setDuration(0L).start();
        binding.recordAnimationLayout.animate().scaleY(1.0f).setDuration(0L).start();
    }

    /**
     * Stores the typed text as the chat's draft when a chat exists, it is not in status 4 and no
     * consent is pending; a chat waiting for consent may exist only in memory. Blank text is not
     * saved, and an earlier draft is then kept.
     */
    public final void saveDraft() {
        if (chat != null && chat.status != 4 && !ChatUtils.isConsentRequired()) {
            String text = binding.messageInput.getText().toString();
            if (text.trim().length() > 0) {
                chat.draft = text;
                if (getContext() != null) {
                    CursorUtility.INSTANCE.j(getContext().getContentResolver(), chat, false);
                }
            }
        }
    }

    /**
     * Sends a live message; nothing happens unless message is non-null and the connector is
     * CONNECTED, and chat must be non-null. The list jumps to position 0, the newest end of the
     * reversed list.
     */
    public final void sendMessage(String message, Hashtable meta) {
        if (message != null && ChatConnector.status == LiveChatAdapter.Status.CONNECTED) {
            RecyclerView messageList = binding.messageList;
            if (messageList != null) {
                messageList.scrollToPosition(0);
            }
            final long timestamp = LiveChatHelper.elapsedSinceStoredTime();
            MessageExtras extras = null;
            int msgType;

            // With meta, only its "type" and a parsed "value" go into a "card_data" table, and
            // MessageExtras picks the message type with 2 as the fallback argument. Any failure
            // while building it falls back to type 2 without extras.
            if (meta != null) {
                try {
                    Hashtable metaHashtable = new Hashtable<>();
                    Hashtable cardData = new Hashtable<>();
                    if (meta.containsKey("type")) {
                        cardData.put("type", meta.get("type"));
                    }
                    if (meta.containsKey("value")) {
                        cardData.put("value", MarkdownFormatter.parse(ChatUtils.toStringValue(meta.get("value"))));
                    }
                    metaHashtable.put("card_data", cardData);
                    extras = new MessageExtras(metaHashtable);
                    msgType = extras.getMessageType(2);
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                    msgType = 2;
                }
            } else {
                msgType = 2;
            }

            ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), StringExtKt.concatLong("", timestamp), timestamp, timestamp, msgType, message, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
            if (extras != null) {
                chatMessage.extras = extras;
            }
            // lastMessage and lastMessageTime are updated on the in-memory chat only; this method
            // stores the message row, not the chat row.
            chat.lastMessage = message;
            chat.lastMessageTime = timestamp;

            ContentResolver resolver = getActivity().getContentResolver();
            CursorUtility.e(resolver, chatMessage, false);
            // The connection is checked again just before ChatWorker starts; if it dropped in
            // between, the message stays stored as NOTSENT.
            if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED) {
                new ChatWorker(chat.chatId, chatMessage, meta, chat.remoteChatId).start();
            }
        }
    }

    /**
     * Splits the remaining time into hours modulo 24, minutes and seconds, each formatted to two
     * digits. For 3,725,000 ms that gives 1, 2 and 5 and hmsTime "01:02"; seconds are left out
     * whenever hours are non-zero.
     */
    @Override
    public final void onCountdownTick(long millis) {
        NumberFormat formatter = new DecimalFormat("00");
        long h = millis / 3600000L % 24L;
        long m = millis / 60000L % 60L;
        long s = millis / 1000L % 60L;
        String hmsTime = "";
        if (h != 0L) {
            hmsTime = "" + formatter.format(h);
        }
        if (m != 0L) {
            if (h != 0L) {
                hmsTime = StringConcat.concat(hmsTime, ":");
            }
            hmsTime = StringConcat.newBuilder(hmsTime).append(formatter.format(m)).toString();
        }
        if (s != 0L && h == 0L) {
            if (m != 0L) {
                new StringBuilder().append(hmsTime).append(":");
            }
            formatter.format(s);
        }
    }

    /**
     * With file sharing on, the attach button gets width io.grpc.f_2.q(50.0F) and is clickable
     * only while isSendEnabled is true. When disabled it keeps that width but loses its listener
     * and background, and its icon drops to 0.38 alpha.
     */
    public final void updateAttachButton() {
        if (ChatUtils.isFileSharingEnabled()) {
            binding.attachButton.getLayoutParams().width = io.grpc.f_2.q(50.0F);
            if (isSendEnabled()) {
                binding.attachButton.setOnClickListener(this);
                ChatUtils.applyRipple(binding.attachButton);
                binding.attachIcon.setAlpha(0.6f);
            } else {
                binding.attachButton.setOnClickListener(null);
                binding.attachButton.setClickable(false);
                binding.attachButton.setBackgroundResource(0);
                binding.attachIcon.setAlpha(0.38f);
            }
        } else {
            // With file sharing off the width is set through io.grpc.f_2.q(0.0F) and the button
            // stops responding to clicks.
            binding.attachButton.getLayoutParams().width = io.grpc.f_2.q(0.0F);
            binding.attachButton.setOnClickListener(null);
            binding.attachButton.setClickable(false);
            binding.attachButton.setBackgroundResource(0);
        }
    }

    /**
     * Records consent in "chat_gdpr_consent", the preference that handleProactiveMessage and
     * sendNewConversation check. It then stores the current chat, which may until now have been
     * held only in memory.
     */
    public final void markGdprConsent() {
        SharedPreferences.Editor spEditor = io.grpc.f_2.I().edit();
        spEditor.putBoolean("chat_gdpr_consent", true);
        spEditor.apply();

        if (chat != null) {
            CursorUtility.INSTANCE.j(getActivity().getContentResolver(), chat, false);
        }
    }

    /**
     * Starts WaitTask again for the current chat's remote id; chat must be non-null.
     */
    @Override
    public final void onRetryRequested() {
        new WaitTask(chat.remoteChatId, true).start();
    }

    /**
     * Shows the calculating text, sets idleStartTime to the current time value and stores the
     * chat.
     */
    @Override
    public final void onQueueCalculating() {
        binding.queueText.setText(getResources().getString(R.string.livechat_chat_queue_banner_calculating));
        chat.idleStartTime = LiveChatHelper.elapsedSinceStoredTime();
        ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
        CursorUtility.INSTANCE.j(contentResolver, chat, false);

        // After 2000 ms the Timer runs DelayedActionTask with code 2 on the Timer's own background
        // thread, not the UI thread. finally cancels the Timer, so its thread ends even if the
        // task throws.
        final Timer queueTimer = new Timer();
        queueTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    new DelayedActionTask(ChatFragment.this, 2).run();
                } finally {
                    queueTimer.cancel();
                }
            }
        }, 2000L);
    }

    /**
     * Chooses the mic or send icon and wires the button. In mic mode onTouch records; in send mode
     * onClick is attached only when the rules below allow a send. updateInputState passes true for
     * onlyRecordEnabled while a reply is awaited, which forces the disabled look on the send path.
     */
    public final void updateSendButton(boolean onlyRecordEnabled) {
        if (isVoiceNoteAllowed()) {
            // The icon depends only on isVoiceNoteAllowed, and the mic is tinted with the record
            // colour attribute when a context exists.
            binding.sendIcon.setImageResource(R.drawable.salesiq_vector_mic);
            if (getContext() != null) {
                Drawable micIcon = binding.sendIcon.getDrawable();
                Context context = getContext();
                micIcon.setColorFilter(ThemeUtils.getColor(R.attr.siq_chat_input_recordiconcolor, context), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            binding.sendIcon.setImageResource(R.drawable.salesiq_vector_send);
        }

        // The record (mic) button is shown when voice notes are allowed, attachments are allowed and not in record-disabled mode
        if (isVoiceNoteAllowed() && isSendEnabled() && !onlyRecordEnabled) {
            binding.sendButton.setOnTouchListener(this);
            ChatUtils.applyRipple(binding.sendButton);
            binding.sendIcon.setAlpha(0.6f);
        } else {
            boolean allowSendMessage;
            if (io.grpc.f_2.a0()) {
                allowSendMessage = true;
                if (chat != null) {
                    // Outside a form and status 6, a send needs a CONNECTED connector and
                    // non-blank text; during a form or in status 6, non-blank text is enough.
                    boolean hasText = !ChatUtils.isFormInProgress() && chat.status != 6
                            ? ChatConnector.status == LiveChatAdapter.Status.CONNECTED
                            && binding.messageInput.getText().toString().trim().length() > 0
                            : binding.messageInput.getText().toString().trim().length() > 0;
                    // Even with text, sending stays blocked while isMessageAwaitingReply reports a
                    // pending request.
                    if (hasText) {
                        hasText = !isMessageAwaitingReply();
                    }
                    if (hasText) {
                        // Also blocked when the latest message is type 23, or when a form is
                        // running and the visitor sent the latest message.
                        ChatMessage lastMessage = ChatUtils.getLatestMessage(chat.chatId);
                        if (lastMessage != null && (ChatUtils.isFormInProgress() && ChatUtils.getVisitorId().equalsIgnoreCase(lastMessage.sender) || lastMessage.messageType == 23)) {
                            allowSendMessage = false;
                        } else {
                            allowSendMessage = hasText;
                        }
                    } else if (chat.status == 1) {
                        if (ChatUtils.getVisitorId() == null || binding.messageInput.getText().toString().trim().length() <= 0) {
                            allowSendMessage = false;
                        }
                    } else {
                        allowSendMessage = hasText;
                    }
                } else if (ChatUtils.getVisitorId() == null || binding.messageInput.getText().toString().trim().length() <= 0) {
                    allowSendMessage = false;
                }
            } else {
                // io.grpc.f_2.a0() false disables sending in every case.
                allowSendMessage = false;
            }
            // Enabled means the click listener, ripple and full opacity; otherwise both listeners
            // are removed and the icon dims to 0.38.
            if (allowSendMessage && !onlyRecordEnabled) {
                binding.sendButton.setOnClickListener(this);
                ChatUtils.applyRipple(binding.sendButton);
                binding.sendIcon.setAlpha(1.0f);
            } else {
                binding.sendButton.setOnClickListener(null);
                binding.sendButton.setOnTouchListener(null);
                binding.sendButton.setBackgroundResource(0);
                binding.sendIcon.setAlpha(0.38f);
            }
        }
    }

    /**
     * Picks the action bar subtitle by priority. Statuses 3 and 4 show the question, prefixed with
     * "#displayId | " when a display id exists. Next comes the waiting-for-details text during a
     * form, then the waiting-for-operator text for a real chat without an attender, then the
     * attender's name, and finally the default title. Example: display id "42" and question "Hi"
     * give "#42 | Hi".
     */
    public final void updateSubtitle() {
        if (chat != null && (chat.status == 3 || chat.status == 4)) {
            SpannableStringBuilder s = MarkdownParser.getInstance().parse(ChatUtils.decodeHtml(chat.question));
            String endedAgent = chat.displayId != null && chat.displayId.length() > 0 ? "#" + chat.displayId + " | " + s : "" + s;
            actionBar.setSubtitle(endedAgent);
            return;
        }

        // && binds tighter than ||, so ChatUtils.isProactiveActive() is required only for the
        // "proactive_chid" match, not for the two placeholder ids.
        if (ChatUtils.isFormInProgress() && chat != null && (chat.status == 5 || chat.status == 1) && (chat.chatId.equals("temp_chid") || chat.chatId.equals("trigger_temp_chid") || chat.chatId.equalsIgnoreCase(io.grpc.f_2.I().getString("proactive_chid", "")) && ChatUtils.isProactiveActive())) {
            actionBar.setSubtitle(R.string.livechat_conversation_subtitle_waiting_details);
            return;
        }

        // The waiting-for-operator text needs a status 1 or 5 chat with a real id and an empty or
        // null attender name.
        if (chat != null && (chat.status == 1 || chat.status == 5) && (chat.attenderName == null || chat.attenderName.length() == 0) && !chat.chatId.equals("temp_chid") && !chat.chatId.equals("trigger_temp_chid")) {
            actionBar.setSubtitle(R.string.livechat_operator_waiting_response);
            return;
        }

        if (chat != null && ChatUtils.toStringValue(chat.attenderName).length() > 0) {
            SpannableStringBuilder operatorName = MarkdownParser.getInstance().parse(ChatUtils.decodeHtml(chat.attenderName));
            actionBar.setSubtitle(operatorName);
        } else {
            String title = ChatTitle.text;
            actionBar.setSubtitle(R.string.livechat_messages_title);
        }
    }

    /**
     * Shows a full-window preview of a chosen file before sending, added straight to the
     * WindowManager. Images are converted through ImageUtils and shown with ImageLoader; other
     * types show a file icon. On success the stream stays open for AttachmentClickListener; it is
     * closed here only when building the preview fails.
     */
    public final void showImagePreview(InputStream iStream, final String filename, String mimeType) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            File processedImage = null;
            View previewScreen = inflater.inflate(R.layout.siq_image_preview, null);
            final ImageView imagePreview = (ImageView) previewScreen.findViewById(R.id.siq_imagepreview);
            ImageView backArrow = (ImageView) previewScreen.findViewById(R.id.siq_imgpreview_back);
            FrameLayout sendLayout = (FrameLayout) previewScreen.findViewById(R.id.siq_imagepreview_send_layout);
            sendLayout.setBackground(ThemeUtils.getRoundDrawable(ThemeUtils.getColor(R.attr.siq_chat_screenshot_preview_icon_background_color, sendLayout.getContext())));

            ImageView sendArrow = (ImageView) previewScreen.findViewById(R.id.siq_imagepreview_send_icon);
            sendArrow.setImageDrawable(ChatUtils.getTintedDrawable(sendLayout.getContext(), R.drawable.salesiq_vector_send, Color.WHITE));

            TextView title = (TextView) previewScreen.findViewById(R.id.siq_imgpreview_title);
            StyledTypefaceSpan styledTitle = new StyledTypefaceSpan(io.grpc.f_2.o);
            SpannableString spannableTitle = new SpannableString(title.getContext().getString(R.string.livechat_messages_sharescreenshot));
            spannableTitle.setSpan(styledTitle, 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spannableTitle);

            DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
            options.cacheInMemory(true);
            options.cacheOnDisk(true);
            options.considerExifParams(true);
            options.bitmapConfig(Bitmap.Config.RGB_565);

            DisplayImageOptions defaultOptions = options.build();
            // InputStream.available() is taken as the file size, and it is read before the image
            // branch consumes the stream.
            final long fileSize = iStream.available();

            // The image test matches substrings: "image/png" and "image/jpeg" match, while
            // "image/webp" does not and gets the document view.
            if (mimeType.contains("img") || mimeType.contains("jpg") || mimeType.contains("jpeg") || mimeType.contains("gif") || mimeType.contains("png")) {  // image
                StyledTypefaceSpan styledString = new StyledTypefaceSpan(io.grpc.f_2.o);
                SpannableString spannableString = new SpannableString(title.getContext().getString(R.string.livechat_messages_shareimage));
                spannableString.setSpan(styledString, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setText(spannableString);

                ImageUtils utils = ImageUtils.INSTANCE;
                processedImage = utils.l(ImageUtils.o(iStream, filename), filename);
                ImageLoader.getInstance().displayImage(ChatUtils.toFileUri(processedImage), imagePreview, defaultOptions);  // Dump it into the preview
            } else {    // document
                StyledTypefaceSpan styledString = new StyledTypefaceSpan(io.grpc.f_2.o);
                SpannableString spannableString = new SpannableString(title.getContext().getString(R.string.livechat_messages_option_sharefile));
                spannableString.setSpan(styledString, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setText(spannableString);

                imagePreview.setImageResource(R.drawable.salesiq_fileicon);
            }

            // FLAG_NOT_TOUCH_MODAL lets touches outside the preview reach the windows behind it,
            // and FLAG_NOT_FOCUSABLE keeps key focus and the keyboard away from it; height and
            // width come from io.grpc.f_2.y() and io.grpc.f_2.z().
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.height = io.grpc.f_2.y();
            params.width = io.grpc.f_2.z();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            final WindowManager wManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wManager.addView(previewScreen, params);
            backArrow.setOnClickListener(new ClickHandler(this, wManager, previewScreen, 11));

            // The send listener receives the WindowManager, the preview view, the MIME type, the
            // converted image (null for documents), the filename, the size taken above and the
            // still-open stream.
            sendLayout.setOnClickListener(new AttachmentClickListener(this, wManager, previewScreen, mimeType, processedImage, filename, fileSize, iStream));

        } catch (Exception e) {
            // Failure leaves no preview window and closes the stream, and a failed close is
            // ignored.
            boolean debug = ChatState.debugEnabled;
            try {
                if (iStream != null) {
                    iStream.close();
                }
            } catch (IOException closeError) {
                boolean closeDebug = ChatState.debugEnabled;
            }
        }
    }

    /**
     * Formats the time left into the queue banner. 125,000 ms gives h 0, m 2, s 5, hmsTime "02:05"
     * and suffix " m", so "02:05 m". 3,720,000 ms gives "01:02 h": seconds are dropped whenever
     * hours are present.
     */
    @Override
    public final void onQueueTick(long millis) {
        NumberFormat formatter = new DecimalFormat("00");
        long h = millis / 3600000L % 24L;
        long m = millis / 60000L % 60L;
        long s = millis / 1000L % 60L;
        String hmsTime = "";
        if (h != 0L) {
            hmsTime = "" + formatter.format(h);
        }
        if (m != 0L) {
            if (h != 0L) {
                hmsTime = StringConcat.concat(hmsTime, ":");
            }
            hmsTime = StringConcat.newBuilder(hmsTime).append(formatter.format(m)).toString();
        }
        if (s != 0L && h == 0L) {
            if (m != 0L) {
                hmsTime = StringConcat.concat(hmsTime, ":");
            }
            hmsTime = StringConcat.newBuilder(hmsTime).append(formatter.format(s)).toString();
        }

        // The suffix names the largest non-zero part: hours win over minutes, minutes over
        // seconds.
        if (h != 0L) {
            hmsTime = StringConcat.concat(hmsTime, " h");
        } else if (m != 0L) {
            hmsTime = StringConcat.concat(hmsTime, " m");
        } else if (s != 0L) {
            hmsTime = StringConcat.concat(hmsTime, " s");
        }

        // The bold and colour spans cover the last hmsTime.length() characters, so the time must
        // come last in livechat_chat_queue_banner_timeremaining in every translation. At zero time
        // nothing is set and the banner keeps its old text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (hmsTime != null && hmsTime.length() > 0) {
            builder.append(getResources().getString(R.string.livechat_chat_queue_banner_timeremaining, hmsTime));
            builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - hmsTime.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int qBannerColor = ThemeUtils.getColor(R.attr.siq_chat_queuebanner_subtitle_textcolor, binding.endTimerLayout.getContext());
            builder.setSpan(new ForegroundColorSpan(qBannerColor), builder.length() - hmsTime.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.queueText.setText(builder);
            TextView tv = binding.queueText;
            tv.setTextColor(ThemeUtils.getColor(R.attr.siq_chat_queuebanner_subtitle_textcolor, tv.getContext()));
        }
    }

    /**
     * Copies a stream into the file cache and sends it as a file message; onTouch uses it with
     * chatAttachment true for recorded voice notes. Files over 50,000,000 bytes only get a toast.
     * finally closes the stream in every case, so callers must not reuse it.
     */
    public final void sendStreamFile(String filename, final String mimeType, InputStream iStream, long fileSize, boolean chatAttachment) {
        try {
            // The limit is compared against the fileSize argument, not against what the stream
            // actually yields.
            if (fileSize <= 50000000L) {
                final long time = LiveChatHelper.elapsedSinceStoredTime();
                final String fileTag = ImageUtils.k(iStream, ImageUtils.h(time, filename));
                final MessageMeta fileMeta = new MessageMeta(mimeType, null, fileSize, filename, fileTag, time);
                ContentResolver cr = AppContext.chatNotificationChannel.application.getContentResolver();

                // Without a chat the file is not sent here. A placeholder question starts the
                // conversation and the file is left in LiveChatHelper.chatSession.
                if (chat == null) {
                    startNewConversation(getString(R.string.livechat_messages_sharefile_ques));
                    LiveChatHelper.chatSession = fileMeta;
                    updateChatUi();
                } else if (chat.status == 7) {
                    handleProactiveMessage(getString(R.string.livechat_messages_sharefile_ques));
                    LiveChatHelper.chatSession = fileMeta;
                    updateChatUi();
                    updateInputState();
                } else if (chat.status == 6) {
                    sendWaitingMessage(getString(R.string.livechat_messages_sharefile_ques));
                    LiveChatHelper.chatSession = fileMeta;
                    updateChatUi();
                } else {
                    // Message type from the MIME type: "audio/x-wav" gives 7, "video/mp4" gives
                    // 38, and anything else, images included, gives 4.
                    int msgType = mimeType.contains("audio") ? 7 : mimeType.contains("video") ? 38 : 4;

                    ChatMessage m = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), "" + time, time, time, msgType, null, ZohoLDContract.MSGSTATUS.SENDING.b(), false, null, fileMeta, null);

                    CursorUtility.k(cr, m);

                    updateChatUi();
                    updateInputState();
                    // For voice notes, the tag goes into StateHolder's extra list and a
                    // FileUploader starts only when StateHolder.containsName does not already know
                    // it, so a repeated tag starts no second upload; other files go through
                    // StateHolder.startIfNew.
                    if (chatAttachment) {
                        StateHolder stateHolder = StateHolder.getInstance();
                        ChatSession current = chat;
                        if (!stateHolder.containsName(fileTag)) {
                            ((ArrayList) stateHolder.extra).add(fileTag);
                            new FileUploader(fileTag, m, false, current).start();
                        }
                    } else {
                        StateHolder.getInstance().startIfNew(chat, fileTag, m, false);
                    }
                }
            } else {
                Toast.makeText(AppContext.chatNotificationChannel.application, R.string.livechat_messages_alert_upload_filesizeexceed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        } finally {
            try {
                iStream.close();
            } catch (Exception e) {
                boolean debug = ChatState.debugEnabled;
            }
        }
    }

    /**
     * Sends an image already on disk; sendPendingImage uses it for screenshots. The file is
     * renamed into the cache under a time-based name, its dimensions are read, and a type 3
     * SENDING message is stored and uploaded through StateHolder.startIfNew. The size limit and
     * the no-chat, status 7 and status 6 handling match sendStreamFile.
     */
    public final void sendImageFile(File imageFile, final String filename, String mimeType, long fileSize) {
        try {
            if (fileSize <= 50000000L) {
                final long time = LiveChatHelper.elapsedSinceStoredTime();

                File origFile = ImageUtils.g(ImageUtils.h(time, filename));
                imageFile.renameTo(origFile);
                // inJustDecodeBounds true makes decodeFile return no bitmap and fill only outWidth
                // and outHeight, so the size is read without loading pixels into memory.
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                opt.inInputShareable = false;
                opt.inPurgeable = true;
                opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
                opt.inDither = true;

                BitmapFactory.decodeFile(origFile.getAbsolutePath(), opt);

                // ImageUtils.e turns the width and height into the "dim" table stored in the
                // message meta.
                Hashtable dim = ImageUtils.e(opt.outWidth, opt.outHeight);
                final MessageMeta fileMeta = new MessageMeta(mimeType, dim, fileSize, filename, origFile.getAbsolutePath(), time);
                ContentResolver cr = AppContext.chatNotificationChannel.application.getContentResolver();

                if (chat == null) {
                    startNewConversation(getString(R.string.livechat_messages_sharefile_ques));
                    LiveChatHelper.chatSession = fileMeta;
                    updateChatUi();
                } else if (chat.status == 7) {
                    handleProactiveMessage(getString(R.string.livechat_messages_sharefile_ques));
                    LiveChatHelper.chatSession = fileMeta;
                    updateChatUi();
                    updateInputState();
                } else if (chat.status == 6) {
                    sendWaitingMessage(getString(R.string.livechat_messages_sharefile_ques));
                    LiveChatHelper.chatSession = fileMeta;
                    updateChatUi();
                } else {
                    ChatMessage m = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), "" + time, time, time, 3, null, ZohoLDContract.MSGSTATUS.SENDING.b(), false, null, fileMeta, null);

                    CursorUtility.k(cr, m);
                    updateChatUi();
                    updateInputState();
                    StateHolder.getInstance().startIfNew(chat, origFile.getAbsolutePath(), m, false);
                }
            } else {
                Toast.makeText(AppContext.chatNotificationChannel.application, R.string.livechat_messages_alert_upload_filesizeexceed, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }

    /**
     * Sends a screenshot taken before this screen opened. The pending flag is cleared before
     * sending and any exception is swallowed, so a failed send is not retried by the next
     * initChatView, which then forgets the file.
     */
    public final void sendPendingImage() {
        try {
            if (ThemeUtils.screenshotPending) {
                File scrnImage = ThemeUtils.screenshotFile;
                if (scrnImage != null) {
                    ThemeUtils.screenshotPending = false;
                    String name = scrnImage.getName();
                    sendImageFile(ImageUtils.INSTANCE.l(ThemeUtils.screenshotFile, name), name, "image/jpg", ThemeUtils.screenshotFile.length());
                    ThemeUtils.screenshotFile = null;
                }
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }

    /**
     * Decides whether input stays locked because the first row of the chat's message cursor is
     * still waiting for something. The decision uses that row's STIME, TYPE, IS_BOT and MSGMETA
     * values; the last is parsed into MessageExtras.
     */
    public final boolean isMessageAwaitingReply() {
        boolean awaiting;
        if (chat != null && this.layoutManager != null) {
            Cursor cursor = ChatUtils.getMessagesCursor(chat.chatId, chat.convId);
            if (cursor != null) {
                cursor.moveToFirst();
                // A cursor with no rows locks nothing.
                if (!cursor.isAfterLast()) {
                    cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("CHATID"));
                    cursor.getString(cursor.getColumnIndex("CONVID"));
                    cursor.getString(cursor.getColumnIndex("SENDER"));
                    cursor.getString(cursor.getColumnIndex("DNAME"));
                    cursor.getString(cursor.getColumnIndex("MSGID"));
                    long sentTime = cursor.getLong(cursor.getColumnIndex("STIME"));
                    cursor.getLong(cursor.getColumnIndex("CTIME"));
                    int type = cursor.getInt(cursor.getColumnIndex("TYPE"));
                    cursor.getInt(cursor.getColumnIndex("STATUS"));
                    cursor.getString(cursor.getColumnIndex("TEXT"));
                    boolean isBot = cursor.getInt(cursor.getColumnIndex("IS_BOT")) == 1;
                    String respondedValue = cursor.getString(cursor.getColumnIndex("RESPONDED_VALUE"));
                    try {
                        if (!TextUtils.isEmpty(respondedValue)) {
                            Hashtable hashtable = (Hashtable) MarkdownFormatter.parse(respondedValue);
                        }
                    } catch (Exception e) {
                        boolean debug = ChatState.debugEnabled;
                    }
                    String meta = cursor.getString(cursor.getColumnIndex("META"));
                    try {
                        if (!TextUtils.isEmpty(meta)) {
                            Hashtable hashtable = (Hashtable) MarkdownFormatter.parse(meta);
                            if (hashtable != null) {
                                if (hashtable.containsKey("mode")) {
                                    ChatUtils.toStringValue(hashtable.get("mode"));
                                }
                                if (hashtable.containsKey("fileId")) {
                                    ChatUtils.toStringValue(hashtable.get("fileId"));
                                }
                                if (hashtable.containsKey("content")) {
                                    ChatUtils.toStringValue(hashtable.get("content"));
                                }
                                if (hashtable.containsKey("blurimg")) {
                                    ChatUtils.toStringValue(hashtable.get("blurimg"));
                                }
                                if (hashtable.containsKey("size")) {
                                    ChatUtils.toLong(hashtable.get("size")).longValue();
                                }
                                if (hashtable.containsKey("fName")) {
                                    ChatUtils.toStringValue(hashtable.get("fName"));
                                }
                                if (hashtable.containsKey("url")) {
                                    ChatUtils.toStringValue(hashtable.get("url"));
                                }
                                if (hashtable.containsKey("dim")) {
                                    Hashtable dim = (Hashtable) hashtable.get("dim");
                                }
                                if (hashtable.containsKey("opruser")) {
                                    Hashtable operatorUser = (Hashtable) hashtable.get("opruser");
                                }
                                if (hashtable.containsKey("userlist")) {
                                    Hashtable userList = (Hashtable) hashtable.get("userlist");
                                }
                                if (hashtable.containsKey("transferdetails")) {
                                    Hashtable transferDetails = (Hashtable) hashtable.get("transferdetails");
                                }
                                if (hashtable.containsKey("hideemailview")) {
                                    ChatUtils.toBoolean(hashtable.get("hideemailview"));
                                }
                                if (hashtable.containsKey("ratingmessage")) {
                                    ChatUtils.toStringValue(hashtable.get("ratingmessage"));
                                }
                                if (hashtable.containsKey("rating")) {
                                    ChatUtils.toInteger(hashtable.get("rating")).intValue();
                                }
                                if (hashtable.containsKey("msg_time")) {
                                    ChatUtils.toLong(hashtable.get("msg_time")).longValue();
                                }
                                if (hashtable.containsKey("userid")) {
                                    ChatUtils.toLong(hashtable.get("userid")).longValue();
                                }
                                if (hashtable.containsKey("type")) {
                                    ChatUtils.toStringValue(hashtable.get("type"));
                                }
                                if (hashtable.containsKey("comment")) {
                                    ChatUtils.toStringValue(hashtable.get("comment"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        boolean debug = ChatState.debugEnabled;
                    }
                    // Empty or unparsable MSGMETA leaves extras null, which makes every
                    // extras-based rule below false.
                    String msgMeta = cursor.getString(cursor.getColumnIndex("MSGMETA"));
                    MessageExtras extras;
                    try {
                        if (!TextUtils.isEmpty(msgMeta)) {
                            Hashtable hashtable = (Hashtable) MarkdownFormatter.parse(msgMeta);
                            if (hashtable != null) {
                                extras = new MessageExtras(hashtable);
                            } else {
                                extras = null;
                            }
                        } else {
                            extras = null;
                        }
                    } catch (Exception e) {
                        boolean debug = ChatState.debugEnabled;
                        extras = null;
                    }
                    // An action card counts only when the extras are awaiting action and actually
                    // hold a card.
                    boolean hasActionCard = extras != null && extras.awaitingAction && extras.actionCard != null;
                    // Bot chats: a type 5 row never locks. Otherwise suggestions lock, a "pending"
                    // action locks for a limited time after STIME, and failing both
                    // extras.inputRequired decides.
                    if (chat.isBot) {
                        if (type == 5) {
                            awaiting = false;
                        } else {
                            boolean hasSuggestions = isBot && extras != null && extras.suggestions != null && !extras.suggestions.isEmpty();
                            if (!hasSuggestions) {
                                if (extras != null) {
                                    String actionStatus = extras.actionStatus;
                                    if (actionStatus != null && actionStatus.equalsIgnoreCase("pending")) {
                                        // Example: a pending action sent 60,000 ms ago locks input
                                        // and posts pendingHandler message 0 to fire in 120,000
                                        // ms, when the lock window ends; removeMessages first
                                        // keeps only one such message queued.
                                        long elapsed = LiveChatHelper.elapsedSinceStoredTime() - sentTime;
                                        // A pending bot action blocks input for up to three minutes
                                        if (elapsed < 180000L) {
                                            pendingHandler.removeMessages(0);
                                            pendingHandler.sendEmptyMessageDelayed(0, 180000L - elapsed);
                                            awaiting = true;
                                        } else {
                                            awaiting = false;
                                        }
                                    } else {
                                        awaiting = extras.inputRequired;
                                    }
                                } else {
                                    awaiting = false;
                                }
                            } else {
                                awaiting = true;
                            }
                            // After the bot rules, an action card or an unanswered
                            // "wait_for_user_input" mode forces the lock on.
                            if (!hasActionCard) {
                                if (extras != null) {
                                    String mode = extras.mode;
                                    if (mode != null && mode.equalsIgnoreCase("wait_for_user_input") && !extras.responded) {
                                        awaiting = true;
                                    }
                                }
                            } else {
                                awaiting = true;
                            }
                        }
                    } else if (!hasActionCard && (extras == null || !extras.inputRequired)) {
                        if (extras != null) {
                            String mode = extras.mode;
                            awaiting = mode != null && mode.equalsIgnoreCase("wait_for_user_input") && !extras.responded;
                        } else {
                            awaiting = false;
                        }
                    } else {
                        awaiting = true;
                    }
                } else {
                    awaiting = false;
                }
                cursor.close();
            } else {
                awaiting = false;
            }
        } else {
            awaiting = false;
        }
        // Whatever the row says, a chat in status 3 or 4 is never locked.
        if (awaiting) {
            if (chat == null) {
                return true;
            }
            int status = chat.status;
            if (status != 4 && status != 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the chat to send: the given session, else the "temp_chid" chat, else the
     * "trigger_temp_chid" chat; with none it returns silently. The question is stored unless
     * consent is pending, and a department is settled before sendNewConversation runs.
     */
    public final void selectDepartmentAndSend(ChatSession session, final String question, final Hashtable meta) {
        final ContentResolver cr = getActivity().getContentResolver();
        if (session == null) {
            session = ChatUtils.getChat("temp_chid");
        }
        chat = session;
        if (session == null) {
            chat = ChatUtils.getChat("trigger_temp_chid");
        }
        if (chat == null) {
            return;
        }
        chat.question = question;

        boolean isConsentPending = ChatUtils.isConsentRequired();

        if (!isConsentPending) {
            CursorUtility.INSTANCE.j(cr, chat, false);
        }

        int status = chat.status;
        // Departments are requested with true for statuses 5 and 6 and with false for others.
        ArrayList depts = DepartmentUtils.getDepartments(status == 6 || status == 5);

        // Department already selected
        if (chat.departmentId != null && chat.departmentId.length() > 0) {
            Department dept = DepartmentUtils.getDepartment(chat.departmentId);
            sendNewConversation(chat, chat.question, ChatUtils.getConsentMode(), dept.isAvailable(), meta);
        } else if (depts.size() == 1) {
            chat.departmentId = ((Department) depts.get(0)).id;
            chat.departmentName = ((Department) depts.get(0)).name;
            if (!isConsentPending) {
                CursorUtility.INSTANCE.j(getActivity().getContentResolver(), chat, false);
            }
            Department dept = DepartmentUtils.getDepartment(((Department) depts.get(0)).id);
            sendNewConversation(chat, chat.question, ChatUtils.getConsentMode(), dept.isAvailable(), meta);
        } else if (depts.size() > 1) {
            final DepartmentAdapter dAdapter = new DepartmentAdapter(getActivity(), depts);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            RelativeLayout layout = new RelativeLayout(getActivity());
            layout.setPadding(0, 0, 0, io.grpc.f_2.q(10.0F));
            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            final ListView deptListView = new ListView(getActivity());
            deptListView.setLayoutParams(lParams);
            deptListView.setAdapter(dAdapter);
            deptListView.setDivider(null);
            layout.addView(deptListView);
            TextView title = new TextView(getActivity());
            title.setText(R.string.livechat_messages_department);
            title.setPadding(io.grpc.f_2.q(10.0F), io.grpc.f_2.q(20.0F), io.grpc.f_2.q(10.0F), 0);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(20.0F);
            builder.setCustomTitle(title);
            builder.setView(layout);
            final AlertDialog alert = builder.create();
            deptListView.setOnItemClickListener(new ItemClickListener(this, deptListView, isConsentPending, meta, alert));

            alert.setOnCancelListener(new ConsentCancelListener(this, question, 1));

            alert.show();
        } else {
            if (chat.status == 5) {
                chat.question = "";
                chat.status = 6;
                CursorUtility.INSTANCE.j(getActivity().getContentResolver(), chat, false);
                CursorUtility.a(getActivity().getContentResolver(), MessagesProvider.CONTENT_URI, "CHATID=? AND TYPE =? ", new String[]{chat.chatId, "1"});
            } else {
                String chatId = chat.chatId;
                chat = null;
                ChatUtils.clearTempChat();
                CursorUtility.a(getActivity().getContentResolver(), ChatsProvider.CONTENT_URI, "CHATID=?", new String[]{chatId});
                CursorUtility.a(getActivity().getContentResolver(), MessagesProvider.CONTENT_URI, "CHATID=?", new String[]{chatId});
            }
            updateChatView();
        }
    }

    /**
     * Tells the visitor to finish the form first.
     */
    public final void showFormAlert() {
        String msg = getString(R.string.livechat_messages_form_alert_message);
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage(msg);
        alert.setPositiveButton(R.string.livechat_common_ok, new ClickAction(this, 4));
        final AlertDialog formDialog = alert.create();
        formDialog.setOnShowListener(new DialogShowListener(this, formDialog, 7));
        formDialog.show();

        // The message TextView can only be found once show() has built the dialog, hence the null
        // check before the typeface is applied.
        TextView messageView = (TextView) formDialog.findViewById(android.R.id.message);
        final Typeface typeface = io.grpc.f_2.o;
        if (messageView != null) {
            messageView.setTypeface(typeface);
        }
    }

    /** Asks the visitor to confirm before the held-back action runs. */
    public final void showConfirmation(String message, PendingAction action) {
        // The cancel button has a null listener, so it only dismisses the dialog and the action
        // never runs.
        new AlertDialog.Builder(getActivity()).setMessage(message)
                .setPositiveButton(R.string.livechat_common_ok, action)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * Applies the picked department to chat, which must be non-null, and stores a type 2 visitor
     * message holding the department name. That name is then sent through ChatWorker with this
     * fragment as payload. Without io.grpc.f_2.a0() only the no-internet toast shows and the chat
     * is unchanged.
     */
    public final void selectDepartment(Department department) {
        if (io.grpc.f_2.a0()) {
            if (binding != null && binding.messageInput != null) {
                ChatUtils.hideKeyboard(binding.messageInput);
            }
            chat.departmentId = department.id;
            String departmentName = chat.departmentName = department.name;

            if (getActivity() != null) {
                CursorUtility.INSTANCE.j(getActivity().getContentResolver(), chat, false);
            }

            ContentResolver resolver = getActivity().getContentResolver();
            final long sentTime = LiveChatHelper.elapsedSinceStoredTime();
            final ChatMessage chatMessage = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), StringExtKt.concatLong("", sentTime), sentTime, sentTime, 2, department.name, ZohoLDContract.MSGSTATUS.NOTSENT.b(), false, null, null, null);
            CursorUtility.e(resolver, chatMessage, false);
            updateChatUi();
            ChatWorker worker = new ChatWorker(chat, ChatUtils.getVisitorInfo(), departmentName);
            worker.payload = this;
            worker.start();
        } else {
            Toast.makeText(getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Always false for this screen.
     */
    @Override
    public final boolean isEmptyStateEnabled() {
        return false;
    }

    /**
     * Cleanup before leaving. It resets the chat window state, clears the unread count of a chat
     * not in status 4 (stored unless consent is pending), refreshes unread totals and hides the
     * keyboard. Failures are swallowed. A runnable built with this fragment and 29 is posted to
     * the main handler, so it runs after this returns. Always returns false.
     */
    @Override
    public final boolean onBackPressed() {
        try {
            ChatUtils.resetChatWindowState();
            ChatSession current = chat;
            if (current != null) {
                String title = ChatTitle.text;
            }
            if (current != null && current.status != 4) {
                current.unreadCount = 0;
                if (!ChatUtils.isConsentRequired()) {
                    CursorUtility.INSTANCE.j(AppContext.chatNotificationChannel.application.getContentResolver(), chat, false);
                }
                Activity activity = AppContext.chatNotificationChannel.currentActivity;
                DepartmentUtils.updateUnreadCount();
            }
            try {
                ChatUtils.hideKeyboard(getView());
            } catch (Exception e) {
                boolean debug = ChatState.debugEnabled;
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
        AppContext.chatNotificationChannel.mainHandler.post(new com.google.firebase.crashlytics.internal.common.f_2(this, 29));
        return false;
    }

    /**
     * Ends any recording: clears the press time and voice flag, drops queued record messages, and
     * stops, releases and nulls the recorder so the next ACTION_DOWN builds a new one.
     * recordHandler must already exist, so initChatView must have run.
     */
    public final void resetChatState() {
        touchStartTime = 0L;
        voiceActive = false;
        recordHandler.removeMessages(0);
        recording = false;
        AudioRecorder recorder = audioRecorder;
        if (recorder != null) {
            recorder.stopRecording();
            audioRecorder.release();
            audioRecorder = null;
        }
    }

    /**
     * Starts the camera app with an output file "photo_<time>.jpg" in the image cache, replacing
     * any file of that name. The output Uri goes into ChatState.pendingUri for onActivityResult
     * request code 1. From Android 7 a FileProvider content Uri is used, as in openFile.
     */
    public final void openCamera() {
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ImageUtils utils = ImageUtils.INSTANCE;
            String photoName = "photo_" + LiveChatHelper.elapsedSinceStoredTime() + ".jpg";
            final File attachment = ImageUtils.g(photoName);
            if (attachment.exists()) {
                attachment.delete();
            }

            attachment.createNewFile();
            Uri photo;

            // Platform check. From Android 7 (Nougat) packaged file URI should be converted to content URI
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Intent.setFlags replaces the whole flag set, so after both calls only
                // FLAG_GRANT_READ_URI_PERMISSION remains.
                captureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);  // Write permission
                captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);   // Read permission
                photo = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".siqfileprovider", attachment);
            } else {
                photo = Uri.fromFile(attachment);
            }

            ChatState.pendingUri = photo;
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photo);
            startActivityForResult(captureIntent, 1);
        } catch (ActivityNotFoundException notFoundException) {
            Toast.makeText(getActivity(), R.string.livechat_messages_camera_notopen, Toast.LENGTH_SHORT).show();
        } catch (SecurityException securityException) {
            // From API 23, where runtime permissions start, a SecurityException with CAMERA not
            // granted leads to one of two prompts. If PermissionUtils.prefs already records the
            // permission, PermissionUtils' dialog with code 301 shows; otherwise the system prompt
            // runs with code 302, and granting it reopens the camera.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                boolean contains;
                try {
                    contains = PermissionUtils.prefs.contains(Manifest.permission.CAMERA);
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                    contains = false;
                }
                if (contains) {
                    PermissionUtils.buildPermissionDialog(getActivity(), 301, getActivity().getString(R.string.livechat_permission_camera))
                            .setOnDismissListener(new DialogDismissListener(this, 0));
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 302);
                }
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
    }

    /**
     * Applies the configured language, styles the action bar, then builds the screen with
     * initChatView and backs out through onBackPressed if that throws. A chat with a non-empty
     * pkid is then saved to the "currentchat_pkid" preference.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        try {
            String code = ChatUtils.getLanguageCode();
            if (code != null && code.trim().length() > 0) {
                Locale currentLocale;
                // "zh_TW" in either case becomes Locale("zh", "TW"), and "id" becomes
                // Locale("in"), the older code Java's Locale has long used for Indonesian. Any
                // other code is passed to Locale as a language.
                if (!code.equalsIgnoreCase("zh_TW") && !code.equalsIgnoreCase("zh_tw")) {
                    if (code.equalsIgnoreCase("id")) {
                        currentLocale = new Locale("in");
                    } else {
                        currentLocale = new Locale(code);
                    }
                } else {
                    currentLocale = new Locale("zh", "TW");
                }
                // Locale.setDefault changes the default locale for the whole process, not just
                // this screen.
                Locale.setDefault(currentLocale);
                Configuration myConfig = new Configuration();
                myConfig.locale = currentLocale;
                getResources().updateConfiguration(myConfig, null);
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }

        if (getActivity() != null) {
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        }

        if (actionBar != null) {
            if (getContext() != null) {
                int gradientStartColor = ThemeUtils.getColor(R.attr.siq_toolbar_backgroundcolor, getContext());
                actionBar.setBackgroundDrawable(new ColorDrawable(gradientStartColor));
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(null);
        }

        try {
            initChatView();
        } catch (Exception e) {
            onBackPressed();
        }

        // Stored only when preferences exist and the chat has a non-empty pkid; onResume reloads
        // the chat by the same pkid.
        if (chat != null && chat.pkid != null && chat.pkid.length() > 0 && io.grpc.f_2.I() != null) {
            SharedPreferences.Editor editor = io.grpc.f_2.I().edit();
            editor.putString("currentchat_pkid", chat.pkid);
            editor.apply();
        }

        String title = ChatTitle.text;
    }

    /**
     * Handles the results this screen started. Request code 0 is the file chooser result, passed
     * as a stream to showImagePreview. Code 1 is the camera result, read through
     * ChatState.pendingUri. Codes 301 and 302 check the storage and camera permissions again and
     * then retry the chooser or the camera.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen file's type comes from getMimeType and its name from ImageUtils.i; a null
        // stream from openUriStream makes showImagePreview fail inside its own catch.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Uri selectedFile = data.getData();
                String mimeType = getMimeType(selectedFile);
                String filename = ImageUtils.i(selectedFile);
                try {
                    showImagePreview(openUriStream(selectedFile), filename, mimeType);
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                }
            }
        } else if (requestCode == 1) {
            // notifyChange tells observers of the photo's Uri that the camera has written it.
            if (resultCode == Activity.RESULT_OK && ChatState.pendingUri != null) {
                getActivity().getContentResolver().notifyChange(ChatState.pendingUri, null);
                File capturedImage;
                // From Android 7 the pending Uri is a content Uri, so the photo is located again
                // by name in the image cache; earlier versions use the file Uri's path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    capturedImage = ImageUtils.g(ImageUtils.i(ChatState.pendingUri));
                } else {
                    capturedImage = new File(ChatState.pendingUri.getPath());
                }

                // MediaScannerConnection.scanFile adds the photo to the media index; its callback
                // is MediaScanListener with code 0.
                MediaScannerConnection.scanFile(getContext(), new String[]{capturedImage.getAbsolutePath()}, null, new MediaScanListener(0));
                try {
                    String mimeType = getMimeType(ChatState.pendingUri);
                    final long time = LiveChatHelper.elapsedSinceStoredTime();
                    String tag = capturedImage.getName();
                    // The photo is copied under a time-based name through ImageUtils.b, and only
                    // its bounds are decoded for the dimensions, as in sendImageFile.
                    File image = ImageUtils.b(capturedImage, ImageUtils.h(time, tag));
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inJustDecodeBounds = true;
                    opt.inInputShareable = false;
                    opt.inPurgeable = true;
                    opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
                    opt.inDither = true;

                    BitmapFactory.decodeFile(image.getAbsolutePath(), opt);
                    long fileSize = image.length();

                    // Over 50,000,000 bytes the copy is deleted and a toast shown; otherwise the
                    // same no-chat, status 7, status 6 and send paths as sendImageFile apply, with
                    // type 3 messages.
                    if (fileSize <= 50000000L) {
                        Hashtable dim = ImageUtils.e(opt.outWidth, opt.outHeight);
                        final MessageMeta fileMeta = new MessageMeta(mimeType, dim, fileSize, tag, image.getAbsolutePath(), time);
                        ContentResolver cr = AppContext.chatNotificationChannel.application.getContentResolver();

                        if (chat == null) {
                            startNewConversation(getString(R.string.livechat_messages_sharefile_ques));
                            LiveChatHelper.chatSession = fileMeta;
                            updateChatUi();
                            updateInputState();
                        } else if (chat.status == 7) {
                            handleProactiveMessage(getString(R.string.livechat_messages_sharefile_ques));
                            LiveChatHelper.chatSession = fileMeta;
                            updateChatUi();
                            updateInputState();
                        } else if (chat.status == 6) {
                            sendWaitingMessage(getString(R.string.livechat_messages_sharefile_ques));
                            LiveChatHelper.chatSession = fileMeta;
                            updateChatUi();
                            updateInputState();
                        } else {
                            ChatMessage m = new ChatMessage(chat.convId, chat.chatId, ChatUtils.getVisitorId(), ChatUtils.getVisitorName(true), "" + time, time, time, 3, null, ZohoLDContract.MSGSTATUS.SENDING.b(), false, null, fileMeta, null);
                            CursorUtility.k(cr, m);
                            updateChatUi();
                            updateInputState();

                            StateHolder.getInstance().startIfNew(chat, image.getAbsolutePath(), m, false);
                        }
                    } else {
                        image.delete();
                        Toast.makeText(AppContext.chatNotificationChannel.application, R.string.livechat_messages_alert_upload_filesizeexceed, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                }
            }
        } else if (requestCode == 301) {
            // Storage permission granted: the system chooser opens for any type with
            // CATEGORY_OPENABLE, and its result comes back as request code 0. A denial without
            // rationale is passed to PermissionUtils.storeValue.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.setType("*/*");
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select a File to Upload"), 0);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Please install a File Manager.", Toast.LENGTH_SHORT).show();
                }
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtils.storeValue(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (requestCode == 302) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                PermissionUtils.storeValue(Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * Handles the attach and send buttons; updateAttachButton and updateSendButton attach this
     * listener only while they allow the action.
     */
    @Override
    public final void onClick(View v) {
        ChatBinding views = this.binding;
        if (v == views.attachButton) {   // Attachment button
            if (ChatUtils.isFileSharingEnabled()) {
                FragmentActivity activity = getActivity();

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                app.billing.MultiTypeAdapter optionsAdapter = new app.billing.MultiTypeAdapter(7);

                // The screenshot option needs preferences present, "screen_shot" true or unset,
                // and no screenshot already pending. The photo option is always added. The file
                // option shows when "file_share" is true or unset, or when preferences are absent.
                if ((io.grpc.f_2.I() != null && io.grpc.f_2.I().getBoolean("screen_shot", true)) && !ThemeUtils.screenshotPending) {
                    ((ArrayList) optionsAdapter.items).add(new AttachmentOption(getString(R.string.livechat_messages_option_takescreenshot), R.drawable.salesiq_vector_screenshot));
                }

                ((ArrayList) optionsAdapter.items).add(new AttachmentOption(getString(R.string.livechat_messages_option_takephoto), R.drawable.salesiq_vector_camera));

                if (io.grpc.f_2.I() != null ? io.grpc.f_2.I().getBoolean("file_share", true) : true) {
                    ((ArrayList) optionsAdapter.items).add(new AttachmentOption(getString(R.string.livechat_messages_option_sharefile), R.drawable.salesiq_vector_attach));
                }

                RecyclerView lv = new RecyclerView(getContext());
                lv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                getContext();
                lv.setLayoutManager(new LinearLayoutManager(getContext()));

                lv.setAdapter(optionsAdapter);
                alertBuilder.setView(lv);

                // AttachmentClickListener is set on the adapter's extra before the dialog opens,
                // and the dialog is kept in the dialog field.
                optionsAdapter.extra = new app.chat.attachments.AttachmentClickListener(this, optionsAdapter);
                (dialog = alertBuilder.create()).show();
            }
        } else if (v == views.sendButton) {   // Send button
            // The trimmed text is sent; input that is empty after trimming does nothing.
            String inputText = views.messageInput.getText().toString().trim();
            if (inputText.length() <= 0) {
                return;
            }

            final androidx.fragment.app.h_2 info = ChatState.chatIntroduction;
            final ChatEvent handler = ChatState.preChatForm;

            // No prechat form, or the form is already done
            boolean isCheck = handler == null && info == null || ChatUtils.isFormCompleted(handler) || ChatUtils.isIntroductionCompleted(info);

            // Example: a triggered chat with an unfinished custom form gives isCheck false and
            // goes to sendMessageByStatus, behind the consent dialog when consent is required.
            // Completed forms and non-triggered chats use sendNewMessage.
            if (ChatUtils.isTriggeredChat() && !isCheck) {
                if (ChatUtils.isConsentRequired()) {
                    showChatConsentDialog(inputText, new DialogClickListener(this, inputText, 6));
                } else {
                    sendMessageByStatus(inputText);
                }
            } else {
                sendNewMessage(inputText);
            }
        }
    }

    /**
     * Rebuilds the menu each time invalidateOptionsMenu runs. It also reapplies the status bar and
     * toolbar colours and the subtitle. Exceptions are swallowed, so super always runs.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();

        try {
            int status;
            // Item 2, end chat, appears for a chat with a remote id in any status except 3, 4, 6
            // and 7; onOptionsItemSelected uses the same id.
            if (chat != null && (status = chat.status) != 7 && status != 6 && status != 4 && status != 3 && chat.remoteChatId != null) {
                Typeface font = io.grpc.f_2.o;
                StyledTypefaceSpan endchatSpan = new StyledTypefaceSpan(font);

                String menuDisplayName = getContext().getString(R.string.livechat_messages_option_endchat);
                SpannableString endchatName = new SpannableString(menuDisplayName);

                endchatName.setSpan(endchatSpan, 0, endchatName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                menu.add(Menu.NONE, 2, Menu.NONE, endchatName);
            } else if (chat != null && chat.status == 4 && ChatUtils.toStringValue(chat.attenderId).length() > 0 && !TextUtils.isEmpty(chat.remoteChatId)) {
                Hashtable settings = ChatUtils.getChatSettings();
                if ((settings != null ? ChatUtils.toBoolean(settings.get("mail_transcript")) : false)
                        && (io.grpc.f_2.I() != null ? io.grpc.f_2.I().getBoolean("email_transcript", true) : true)) {
                    menu.add(Menu.NONE, 1, Menu.NONE, R.string.livechat_messages_email_title);
                }
            }

            if (getActivity() != null) {
                Window window = getActivity().getWindow();
                FragmentActivity activity = getActivity();
                window.setStatusBarColor(ThemeUtils.getColor(R.attr.siq_statusbar_color, activity));
            }

            if (getContext() != null) {
                int gradientStartColor = ThemeUtils.getColor(R.attr.siq_toolbar_backgroundcolor, getContext());
                actionBar.setBackgroundDrawable(new ColorDrawable(gradientStartColor));
            }

            updateSubtitle();
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the chat layout and wraps it in ChatBinding, which every other method reads views
     * from; binding stays null until this runs.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainlayout = inflater.inflate(R.layout.siq_fragment_chat, container, false);
        binding = new ChatBinding(mainlayout);
        RelativeLayout bg = (RelativeLayout) mainlayout.findViewById(R.id.siq_parent_layout);

        return mainlayout;
    }

    /**
     * Clears the process-wide ImageLoader memory cache when this screen is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Hides the end-chat timer layout that onTick shows.
     */
    @Override
    public final void onFinish() {
        binding.endTimerLayout.setVisibility(View.GONE);
    }

    /**
     * Home goes through the activity's onBackPressed. Id 2 asks to confirm ending the chat and id
     * 1 opens the email dialog. share_image is consumed with no action, and any other id returns
     * false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return true;
        }

        if (item.getItemId() == R.id.share_image) {
            return true;
        }
        // The end-chat confirmation's buttons are ClickAction 2 to end and ClickAction 3 to
        // cancel; with no chat nothing shows but the item still counts as handled.
        if (item.getItemId() == 2) { //END_CHAT
            if (chat != null) {
                final String alertText = getString(R.string.livechat_messages_endchat_confirmation);
                // The message gets the theme's primary text colour as a span, and its typeface is
                // set after show(), once the message view exists.
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ThemeUtils.getColor(android.R.attr.textColorPrimary, getContext()));
                SpannableStringBuilder ssBuilder = new SpannableStringBuilder(alertText);
                ssBuilder.setSpan(foregroundSpan, 0, alertText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setMessage(ssBuilder);
                alert.setPositiveButton(R.string.livechat_messages_option_endchat, new ClickAction(this, 2));
                alert.setNegativeButton(R.string.livechat_requestlog_negative_button, new ClickAction(this, 3));
                final AlertDialog endChatDialog = alert.create();
                endChatDialog.setOnShowListener(new DialogShowListener(this, endChatDialog, 6));
                endChatDialog.show();
                TextView messageView = (TextView) endChatDialog.findViewById(android.R.id.message);
                Typeface typeface = io.grpc.f_2.o;
                if (messageView != null) {
                    messageView.setTypeface(typeface);
                }
            }
            return true;
        }
        if (item.getItemId() == 1) {
            showEmailDialog();
            return true;
        }
        return false;
    }

    /**
     * Reverses onResume: the "receivelivechat" receiver is unregistered, all three countdowns stop
     * and the draft is saved. io.grpc.f_2.m is set to "temp_chid" here and back to the chat id in
     * onResume and updateChatView. Shared audio playback is released last.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ChatUtils.hideKeyboard(binding.messageInput);
        io.grpc.f_2.m = "temp_chid";

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        if (proactiveTimer != null) {
            proactiveTimer.cancel();
        }

        if (waitTimer != null) {
            waitTimer.cancel();
        }

        if (idleTimer != null) {
            idleTimer.cancel();
        }

        saveDraft();

        // Shared audio playback is stopped and released.
        PlaybackState.release();
    }

    /**
     * Same outcomes as the 301 and 302 branches of onActivityResult, decided from grantResults.
     * Only the first permission is checked, matched by name ignoring case, and a denial without
     * rationale goes to PermissionUtils.storeValue.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 301) {
            // grantResults[0] is read only after permissions has at least one entry; the two
            // arrays come from the same request.
            if (permissions.length >= 1 && permissions[0].equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.setType("*/*");
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select a File to Upload"), 0);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Please install a File Manager.", Toast.LENGTH_SHORT).show();
                }
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtils.storeValue(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else if (requestCode == 302) {
            if (permissions.length >= 1 && permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                PermissionUtils.storeValue(Manifest.permission.CAMERA);
            }
        }
    }

    /**
     * Reloads the chat row by pkid so that changes made while paused appear, then refreshes the
     * list and input row and registers the receiver. Afterwards the chat's timers and draft are
     * restored.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (chat != null && chat.status != 4 && chat.pkid != null && chat.pkid.length() > 0) {
            boolean debug = ChatState.debugEnabled;

            Cursor cursor = null;
            try {
                // The pkid goes into an SQL string literal with each single quote doubled, so a
                // pkid of O'x is queried as 'O''x'. A failed query keeps the current chat object.
                String query = "SELECT * FROM SIQ_CONVERSATIONS WHERE _id = '" + chat.pkid.replace("'", "''") + "'";
                cursor = CursorUtility.d(query);
                if (cursor.moveToFirst()) {
                    chat = new ChatSession(cursor);
                }
            } catch (Exception e) {
                boolean queryDebug = ChatState.debugEnabled;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        updateChatUi();
        updateInputState();

        if (chat == null || chat.status != 4) {
            io.grpc.f_2.m = chat != null ? chat.chatId : "temp_chid";
        }

        if (getActivity() != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            localBroadcastManager.registerReceiver(receiver, new IntentFilter("receivelivechat"));
        }

        if (chat != null) {
            if (chat.status != 4) {
                // For a chat not in status 4, all ChatUri rows are deleted, every notification of
                // this app is cancelled, and the unread count is zeroed and stored.
                CursorUtility.a(AppContext.chatNotificationChannel.application.getContentResolver(), ChatUri.CONTENT_URI, null, null);

                Context context = getContext();
                Random random = ChatConstants.random;
                // NotificationManagerCompat.cancelAll removes all of this app's notifications, not
                // only this chat's.
                NotificationManagerCompat.from(context).cancelAll();

                chat.unreadCount = 0;
                CursorUtility.INSTANCE.j(AppContext.chatNotificationChannel.application.getContentResolver(), chat, false);
                Activity activity = AppContext.chatNotificationChannel.currentActivity;
                DepartmentUtils.updateUnreadCount();
            }
            // Status 2 restarts the wait countdown from the queue start time and queue wait time.
            if (chat.status == 2) {
                long startDateMillis = chat.queueStartTime;
                startWaitTimer(chat.queueWaitTime, startDateMillis);
            }

            // Statuses 1 and 5 restart the idle countdown when enabled. Otherwise the proactive
            // countdown restarts when both the chat's proactiveTime and the proactive timeout are
            // positive.
            if (chat.status == 1 || chat.status == 5) {
                if (chat.idleTimerEnabled) {
                    startIdleTimer(ChatUtils.toInteger(chat.idleTimeout * chat.idleInterval), chat.idleStartTime);
                } else if (chat.proactiveTime > 0L && ChatUtils.getProactiveTimeout() > 0L) {
                    startProactiveTimer(chat.proactiveTime, ChatUtils.getProactiveTimeout());
                }
            }

            // A stored draft goes back into the input with the caret at the end.
            if (chat.draft != null && chat.draft.length() > 0) {
                setTextWithCursor(binding.messageInput, chat.draft);
            }
        }
    }

    /**
     * Any edit while the connector is not CONNECTED asks for a connection. While connected, a
     * status 2 chat gets typing message 0 through typingHandler, cleared first so one stays
     * queued, but only while lastInput is empty.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ChatConnector.status != LiveChatAdapter.Status.CONNECTED) {
            ChatConnector.connect();
        } else if (chat != null && chat.status == 2 && lastInput.equals("")) {
            Handler handler = typingHandler;
            if (handler != null) {
                handler.removeMessages(0);
                typingHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Shows the end-chat countdown with the seconds in red. Nothing shows when the chat's
     * queueWaitTime is 0.
     */
    @Override
    public final void onTick(int second) {
        if (chat != null && chat.queueWaitTime != 0) {
            binding.endTimerLayout.setVisibility(View.VISIBLE);

            String timeLeft = getResources().getString(R.string.livechat_messages_endchattimer);

            // The span starts where "%1$s" sits in the unformatted string and covers the number's
            // digits: with the placeholder at index 12 and second 45 it covers 12 to 14. This
            // holds because String.format replaces the placeholder in place, leaving earlier text
            // the same length.
            int start = timeLeft.indexOf("%1$s");
            int end = String.valueOf(second).length() + start;

            SpannableString span = new SpannableString(String.format(timeLeft, String.valueOf(second)));
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#D6473F")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            binding.endTimerText.setText(span);
        }
    }

    /**
     * Records a voice note while the send button is held with an empty input; with text present it
     * returns false and the click listener sends instead. ACTION_DOWN sets up and starts a WAV
     * recorder, ACTION_UP sends the file if the press lasted long enough, and ACTION_MOVE slides
     * the row and cancels once the swipe is far enough.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (binding != null && binding.messageInput.getText().toString().trim().length() == 0) {
            int action = event.getAction();
            int x = (int) event.getRawX();
            if (action == MotionEvent.ACTION_DOWN) {
                // From API 23 a missing RECORD_AUDIO permission ends the press. If
                // PermissionUtils.prefs already records it, PermissionUtils' dialog shows;
                // otherwise the system prompt runs with code 305.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    boolean contains = false;
                    try {
                        contains = PermissionUtils.prefs.contains(Manifest.permission.RECORD_AUDIO);
                    } catch (Exception e) {
                        boolean debug = ChatState.debugEnabled;
                    }
                    if (contains) {
                        PermissionUtils.buildPermissionDialog(getActivity(), 305, getResources().getString(R.string.livechat_permission_microphone))
                                .setOnDismissListener(new DialogDismissListener(this, 2));
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 305);
                    }
                    return true;
                }

                // The record layout replaces the input container, which becomes INVISIBLE and so
                // keeps its space, and the record icon takes the active colour.
                binding.recordLayout.setVisibility(View.VISIBLE);
                ImageView recordIcon = binding.recordIcon;
                recordIcon.setColorFilter(ThemeUtils.getColor(R.attr.siq_chat_input_active_recordiconcolor, recordIcon.getContext()), PorterDuff.Mode.SRC_ATOP);

                binding.inputContainer.setVisibility(View.INVISIBLE);

                touchStartX = (int) event.getRawX();
                // A quarter of the button's right edge position: a button at x 900 and 100 wide
                // gives (900 + 100) / 4 = 250, the left swipe that cancels.
                touchWidth = (int) ((v.getX() + v.getWidth()) / 4.0F);

                recording = true;
                // touchStartTime is wall-clock milliseconds; touchTicks restarts at 0 for the
                // ACTION_UP length check, and recordHandler message 0 starts the ticking.
                touchStartTime = System.currentTimeMillis();
                touchTicks = 0;
                voiceActive = true;
                binding.recordTimer.setText("");
                recordHandler.sendEmptyMessage(0);

                final long sentTime = LiveChatHelper.elapsedSinceStoredTime();
                // The name is "<time>.mp3" unless the chat has an attender name; then it is
                // "Voice_message-" plus the time in the pattern yyyyMMdd-hh_mm_ssaaa and ".mp3".
                // There hh is the 12-hour clock and aaa the AM/PM marker, so recordings 12 hours
                // apart differ only by that marker.
                String fileName = sentTime + ".mp3";

                if (chat != null && chat.attenderName != null) {
                    DateFormat fileNameSDF = new SimpleDateFormat("yyyyMMdd-hh_mm_ssaaa'.mp3'");
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(sentTime);
                    fileName = "Voice_message-" + fileNameSDF.format(c.getTime());
                }

                // The cache directory is created when absent and the file when it does not exist;
                // a failed create is ignored and the recorder later fails on the path.
                File cacheDir = ImageUtils.INSTANCE.fileCache.directory;
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File file = new File(cacheDir, fileName);

                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        boolean debug = ChatState.debugEnabled;
                    }
                }
                recordUri = Uri.fromFile(file);

                RelativeLayout animationLayout = binding.recordAnimationLayout;
                FragmentActivity activity = getActivity();
                int rateIndex = 3;
                AudioRecorder recorder;
                boolean hasMoreRates;
                WavAudioRecorder.State recorderState;
                WavAudioRecorder.State initializing;
                // With rateIndex starting at 3, the `++rateIndex < 4` test is false after the
                // first pass, so the body runs once and only sampleRates[3] is tried.
                // AudioRecorder.SAMPLE_RATES must therefore hold at least four entries.
                do {
                    int sampleRate = AudioRecorder.SAMPLE_RATES[rateIndex];
                    recorder = new AudioRecorder(sampleRate, animationLayout, activity);
                    hasMoreRates = ++rateIndex < 4;
                    recorderState = recorder.state;
                    initializing = WavAudioRecorder.State.INITIALIZING;
                } while (hasMoreRates & recorderState != initializing);
                // The recorder from the loop is kept even when it did not reach INITIALIZING; the
                // later steps then mark it ERROR.
                audioRecorder = recorder;
                String fPath = file.getAbsolutePath();
                // The file path is set only on an INITIALIZING recorder; any failure logs the
                // message and marks the recorder ERROR.
                try {
                    if (recorder.state == initializing) {
                        recorder.filePath = fPath;
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Log.e(AudioRecorder.class.getName(), e.getMessage());
                    }
                    recorder.state = WavAudioRecorder.State.ERROR;
                }

                // Prepare the WAV file and its header
                AudioRecorder preparing = audioRecorder;
                int sampleRate = preparing.sampleRate;
                short bitsPerSample = preparing.bitsPerSample;
                short channels = preparing.channelCount;
                try {
                    if (preparing.state == WavAudioRecorder.State.INITIALIZING) {
                        // Both the AudioRecord's state and a file path are needed; the single &
                        // evaluates both sides, and either failing marks the recorder ERROR.
                        if ((preparing.audioRecord.getState() == AudioRecord.STATE_INITIALIZED) & (preparing.filePath != null)) {
                            String path = preparing.filePath;
                            (preparing.file = new RandomAccessFile(path, "rw")).setLength(0L);
                            preparing.file.writeBytes("RIFF");
                            preparing.file.writeInt(0);
                            preparing.file.writeBytes("WAVE");
                            preparing.file.writeBytes("fmt ");
                            preparing.file.writeInt(Integer.reverseBytes(16));
                            // The RIFF and data size fields above are written as 0 here. The fmt
                            // chunk size 16 and audio format 1 describe PCM samples.
                            // RandomAccessFile writes big-endian, so Integer.reverseBytes and
                            // Short.reverseBytes give the little-endian order WAV uses.
                            preparing.file.writeShort(Short.reverseBytes((short) 1));
                            preparing.file.writeShort(Short.reverseBytes(channels));
                            preparing.file.writeInt(Integer.reverseBytes(sampleRate));
                            // Byte rate is sampleRate × channels × bitsPerSample / 8: 44,100 Hz
                            // mono 16-bit gives 88,200 bytes per second, and the block align below
                            // gives 2 bytes per frame.
                            preparing.file.writeInt(Integer.reverseBytes(sampleRate * channels * bitsPerSample / 8));
                            preparing.file.writeShort(Short.reverseBytes((short) (channels * bitsPerSample / 8)));
                            preparing.file.writeShort(Short.reverseBytes(bitsPerSample));
                            preparing.file.writeBytes("data");
                            preparing.file.writeInt(0);
                            // The read buffer holds notificationPeriod frames: 1,000 frames of
                            // 16-bit mono need 1000 × 16 / 8 × 1 = 2,000 bytes.
                            preparing.buffer = new byte[preparing.notificationPeriod * bitsPerSample / 8 * channels];
                            preparing.state = WavAudioRecorder.State.READY;
                        } else {
                            preparing.state = WavAudioRecorder.State.ERROR;
                        }
                    } else {
                        // A recorder that never reached INITIALIZING is released and marked ERROR,
                        // so no file is prepared.
                        preparing.release();
                        preparing.state = WavAudioRecorder.State.ERROR;
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        Log.e(AudioRecorder.class.getName(), e.getMessage());
                    }
                    preparing.state = WavAudioRecorder.State.ERROR;
                }

                // Start recording
                AudioRecorder starting = audioRecorder;
                starting.showAmplitude = true;
                // Only a READY recorder starts capturing; any earlier failure leaves it in ERROR
                // and nothing is recorded.
                if (starting.state == WavAudioRecorder.State.READY) {
                    starting.bytesWritten = 0;
                    AudioRecord audioRecord = starting.audioRecord;
                    audioRecord.startRecording();
                    byte[] buffer = starting.buffer;
                    // One buffer is read right after startRecording. bytesWritten is reset first,
                    // so each recording counts from zero.
                    audioRecord.read(buffer, 0, buffer.length);
                    starting.state = WavAudioRecorder.State.RECORDING;
                } else {
                    starting.state = WavAudioRecorder.State.ERROR;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // recording is read before resetChatState clears it; the recorder is stopped and
                // released whatever happens next.
                boolean wasRecording = recording;

                resetChatState();

                // touchTicks / 10 is integer division: 10 or more ticks give 1 and the recording
                // is sent, while 9 give 0 and it is discarded.
                if (wasRecording && touchTicks / 10 >= 1) {
                    // A status 4 chat resets the views and sends nothing.
                    if (chat != null && chat.status == 4) {
                        resetSwipeView();
                        resetRecordState();
                        return true;
                    }
                    // The file is added to the media index, then opened and sent with
                    // chatAttachment true. A null stream from openUriStream makes available()
                    // throw, and the catch absorbs it.
                    if (recordUri.getPath() != null) {
                        File record = new File(recordUri.getPath());
                        MediaScannerConnection.scanFile(getActivity(), new String[]{record.getAbsolutePath()}, null, new MediaScanListener(1));
                    }

                    String mimeType = getMimeType(recordUri);
                    String filename = ImageUtils.i(recordUri);
                    try {
                        InputStream iStream = openUriStream(recordUri);
                        sendStreamFile(filename, mimeType, iStream, iStream.available(), true);
                    } catch (Exception e) {
                        boolean debug = ChatState.debugEnabled;
                    }
                }
                resetRecordState();
                resetSwipeView();
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Both values come from the same event, so their difference is 0 and showAmplitude
                // is set true.
                if (audioRecorder != null) {
                    if (event.getRawX() - x > 0.5) {
                        audioRecorder.showAmplitude = false;
                    } else {
                        audioRecorder.showAmplitude = true;
                    }
                }

                // moved is how far left of the press point the finger is, and alpha is (touchWidth
                // - moved) / touchWidth: with touchWidth 250, a 100 pixel move gives 0.6.
                int moved = (int) (touchStartX - event.getRawX());
                if (moved > 0) {
                    binding.slideLayout.setX(-moved);
                    int width = touchWidth;
                    float alpha = (float) (width - moved) / width;
                    // While alpha stays positive the row just follows the finger. Once it reaches
                    // 0, or at once for a status 4 chat, the recording is cancelled.
                    if (!(alpha <= 0.0F) && (chat == null || chat.status != 4)) {
                        binding.slideLayout.setAlpha(alpha);
                        return true;
                    }
                    // Swiped far enough: cancel the recording
                    if (!recording) {
                        return true;
                    }
                    // A short vibration marks the cancel: a one-shot effect from API 26, 150 ms
                    // before that; failures are ignored.
                    try {
                        if (getActivity() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationUtils.oneShotEffect());
                            } else {
                                ((Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150L);
                            }
                        }
                    } catch (Exception e) {
                        boolean debug = ChatState.debugEnabled;
                    }
                    // The recorder is stopped and released, then a synthetic ACTION_UP goes to the
                    // send button. That event re-enters onTouch with recording already false, so
                    // nothing is sent and only the views reset.
                    resetChatState();
                    resetRecordState();
                    MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), 100L + SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0F, 0.0F, 0);
                    binding.sendButton.dispatchTouchEvent(upEvent);
                    return true;
                }
                // Moving right of the press point puts the row back at x 0 and full opacity.
                binding.slideLayout.setX(0.0F);
                binding.slideLayout.setAlpha(1.0F);
            }
            return true;
        }
        return false;
    }

    /**
     * Final step of the send paths after consent. It clears the input and draft state and, when
     * save is true, stores the message and refreshes. It then starts one x3_2 for the
     * conversation, built from session, the message, whether chat.status is 5, and buildInput.
     * chat must be non-null, because its convId and status are read next to session.
     */
    public final void dispatchMessage(ChatSession session, ChatMessage chatMessage, boolean buildInput, boolean save) {
        binding.messageInput.setText("");

        ChatUtils.clearDraftState();

        if (save) {
            ContentResolver resolver = getActivity().getContentResolver();
            CursorUtility.e(resolver, chatMessage, false);
            updateChatUi();
        }

        // lastChatId blocks a second start for the same chat.convId, so repeated calls for one
        // conversation store their messages but dispatch once; a session without a department
        // dispatches nothing.
        if (!Objects.equals(lastChatId, chat.convId) && session.departmentId != null) {
            // pendingChat runs immediately when the connector is CONNECTED. Otherwise a connect is
            // requested and the object is parked in LiveChatHelper.actionBarHost.
            x3_2 pendingChat = new x3_2(session, chatMessage, chat.status == 5, buildInput);
            if (ChatConnector.status == LiveChatAdapter.Status.CONNECTED) {
                pendingChat.f();
            } else {
                ChatConnector.connect();
                LiveChatHelper.actionBarHost = pendingChat;
            }
            lastChatId = chat.convId;
        }
    }

    /**
     * Shows the GDPR consent dialog for inputText. The caller's listener handles accept,
     * DialogClickListener 0 handles decline, and ConsentCancelListener 1 handles cancel. The
     * learn-more link is built as in handleProactiveMessage.
     */
    public final void showChatConsentDialog(String inputText, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder consentAlertBuilder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
        consentAlertBuilder.setView(view);
        consentAlertBuilder.setTitle(getString(R.string.livechat_gdpr_chatconsent_title));
        TextView tv = (TextView) view.findViewById(R.id.siq_dialog_textview);
        tv.setTypeface(io.grpc.f_2.o);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        String message = getString(R.string.livechat_gdpr_chatconsent);
        String learnmore = getString(R.string.livechat_gdpr_learnmore);

        final String termsUrl = ChatUtils.getTermsUrl();

        if (TextUtils.isEmpty(termsUrl)) {
            tv.setText(message);
        } else {
            SpannableString spannableString = new SpannableString(StringConcat.join(message, " ", learnmore));
            spannableString.setSpan(new LinkSpan(this, termsUrl, 4), message.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // clickable span
            spannableString.setSpan(new ForegroundColorSpan(ThemeUtils.getLinkColor(getActivity())), message.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableString);
        }

        // A cancel listener is set so that back or a touch outside still reaches
        // ConsentCancelListener with the text.
        ConsentCancelListener cancelListener = new ConsentCancelListener(this, inputText, 1);
        consentAlertBuilder.setOnCancelListener(cancelListener);

        consentAlertBuilder.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, clickListener);
        consentAlertBuilder.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline, new DialogClickListener(this, inputText, 0));
        final AlertDialog alert = consentAlertBuilder.create();
        alert.setOnShowListener(new DialogShowListener(this, alert, 0));
        alert.show();
    }

    /**
     * Whether attachments and recording are allowed; updateAttachButton and updateSendButton call
     * it. It returns false when io.grpc.f_2.a0() is false, with no chat, for statuses 3, 4, 6 and
     * 7, while a reply is awaited, during a form, for a "temp_chid" chat, or after a type 23
     * message.
     */
    public final boolean isSendEnabled() {
        boolean isSendAllowed = false;

        if (io.grpc.f_2.a0()) {
            boolean debug = ChatState.debugEnabled;
            int status;
            boolean allowed = chat != null && (status = chat.status) != 7 && status != 6 && status != 3 && status != 4;
            if (allowed) {
                allowed = !isMessageAwaitingReply();
            }

            if (allowed) {
                if (!ChatUtils.isFormInProgress()) {
                    if (chat != null && "temp_chid".equalsIgnoreCase(chat.chatId)) {
                        allowed = false;
                    }
                } else {
                    allowed = false;
                }
                if (chat != null) {
                    ChatMessage lastMessage = ChatUtils.getLatestMessage(chat.chatId);
                    // The early return yields false, since isSendAllowed has not been set yet.
                    if (lastMessage != null && lastMessage.messageType == 23) {
                        return isSendAllowed;
                    }
                }
            }
            isSendAllowed = allowed;
        }

        return isSendAllowed;
    }

    /**
     * True only with file sharing on, an empty input and the "voice_notes_enabled" chat setting
     * true; an absent setting counts as false. Typing one character therefore switches the button
     * to send on the next updateSendButton, which afterTextChanged triggers.
     */
    public final boolean isVoiceNoteAllowed() {
        boolean enabled = false;
        if (ChatUtils.isFileSharingEnabled()) {
            if (binding != null && binding.messageInput.getText().toString().trim().length() == 0) {
                Hashtable additionSettings = ChatUtils.getChatSettings();
                if (additionSettings != null && additionSettings.containsKey("voice_notes_enabled")
                        ? ChatUtils.toBoolean(additionSettings.get("voice_notes_enabled")) : false) {
                    enabled = true;
                }
            }
        }
        return enabled;
    }

    /**
     * Builds the first visitor message (type 1, NOTSENT, with meta when given), then either asks
     * for consent or stores and sends it.
     */
    public final void sendNewConversation(ChatSession newChat, String text, int consentMode, boolean isOnline, Hashtable meta) {
        boolean isGdprAllowed = io.grpc.f_2.I().getBoolean("chat_gdpr_consent", false);
        final ChatMessage chatMessage;

        if (meta != null) {
            String visitorId = ChatUtils.getVisitorId();
            long sentTime = LiveChatHelper.elapsedSinceStoredTime();
            // Sent time, created time and message id come from separate elapsedSinceStoredTime()
            // calls, so they can differ slightly.
            long createdTime = LiveChatHelper.elapsedSinceStoredTime();
            int status = ZohoLDContract.MSGSTATUS.NOTSENT.b();
            String displayName = ChatUtils.getVisitorName(true);
            String messageId = String.valueOf(LiveChatHelper.elapsedSinceStoredTime());
            chatMessage = new ChatMessage(newChat.convId, newChat.chatId, visitorId, displayName, messageId, sentTime, createdTime, 1, text, status, false, meta, null, null);
        } else {
            String visitorId = ChatUtils.getVisitorId();
            long sentTime = LiveChatHelper.elapsedSinceStoredTime();
            long createdTime = LiveChatHelper.elapsedSinceStoredTime();
            int status = ZohoLDContract.MSGSTATUS.NOTSENT.b();
            String displayName = ChatUtils.getVisitorName(true);
            String messageId = String.valueOf(LiveChatHelper.elapsedSinceStoredTime());
            chatMessage = new ChatMessage(newChat.convId, newChat.chatId, visitorId, displayName, messageId, sentTime, createdTime, 1, text, status, false, null, null, null);
        }

        // The consent dialog appears when consentMode is 1 and "chat_gdpr_consent" is not yet
        // true.
        if (consentMode == 1 && !isGdprAllowed) {
            AlertDialog.Builder consentAlertBuilder = new AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
            consentAlertBuilder.setView(view);
            consentAlertBuilder.setTitle(getString(R.string.livechat_gdpr_chatconsent_title));
            TextView tv = (TextView) view.findViewById(R.id.siq_dialog_textview);
            tv.setTypeface(io.grpc.f_2.o);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            String checkboxLabel = null;

            // The "notify_terms" chat setting can override the banner text, the accept label and
            // the decline label through banner_content, accept_content and decline_content. Absent
            // or empty values fall back to the built-in strings.
            Hashtable settings = ChatUtils.getChatSettings();
            if (settings != null && settings.containsKey("notify_terms")) {
                checkboxLabel = ChatUtils.toStringValue(((Hashtable) settings.get("notify_terms")).get("banner_content"));
            }

            String message;
            if (checkboxLabel == null || checkboxLabel.length() <= 0) {
                message = getString(R.string.livechat_gdpr_chatconsent);
            } else {
                message = checkboxLabel;
            }

            String learnmore = getString(R.string.livechat_gdpr_learnmore);

            final String termsUrl = ChatUtils.getTermsUrl();

            if (TextUtils.isEmpty(termsUrl)) {
                tv.setText(message);
            } else {
                SpannableString spannableString = new SpannableString(StringConcat.join(message, " ", learnmore));
                spannableString.setSpan(new LinkSpan(this, termsUrl, 2), message.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // clickable span
                spannableString.setSpan(new ForegroundColorSpan(ThemeUtils.getLinkColor(getActivity())), message.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv.setText(spannableString);
            }

            String acceptLabel = null;
            settings = ChatUtils.getChatSettings();
            if (settings != null && settings.containsKey("notify_terms")) {
                acceptLabel = ChatUtils.toStringValue(((Hashtable) settings.get("notify_terms")).get("accept_content"));
            }

            String declineLabel = null;
            settings = ChatUtils.getChatSettings();
            if (settings != null && settings.containsKey("notify_terms")) {
                declineLabel = ChatUtils.toStringValue(((Hashtable) settings.get("notify_terms")).get("decline_content"));
            }

            String acceptTitle = acceptLabel == null || acceptLabel.length() <= 0
                    ? getActivity().getString(R.string.livechat_gdpr_chatconsent_accept) : acceptLabel;
            String declineTitle = declineLabel == null || declineLabel.length() <= 0
                    ? getActivity().getString(R.string.livechat_gdpr_chatconsent_decline) : declineLabel;

            // SendConsentListener receives the message, isOnline and newChat for accept. Cancel
            // goes to MessageCancelListener and decline to DialogOptionListener, all with the same
            // message object.
            consentAlertBuilder.setPositiveButton(acceptTitle, new SendConsentListener(this, chatMessage, isOnline, newChat));

            MessageCancelListener cancelListener = new MessageCancelListener(this, chatMessage);
            consentAlertBuilder.setOnCancelListener(cancelListener);

            consentAlertBuilder.setNegativeButton(declineTitle, new DialogOptionListener(this, chatMessage));

            final AlertDialog alert = consentAlertBuilder.create();
            alert.setOnShowListener(new DialogShowListener(this, alert, 8));
            alert.show();
        } else {
            ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
            CursorUtility.e(resolver, chatMessage, false);
            updateChatUi();
            // With the department offline and a proactive timeout set, the chat and its messages,
            // matched by convId, get a new random chat id and openChat takes over. Otherwise
            // sendChat sends with save false, since the message was just stored.
            if (!isOnline && ChatUtils.getProactiveTimeout() > 0L) {
                String chatID = UUID.randomUUID().toString();
                ContentValues values = new ContentValues();
                //Update chat id
                values.put("CHATID", chatID);
                values.put("LASTMSG", chatMessage.text);
                resolver.update(ChatsProvider.CONTENT_URI, values, "CONVID=?", new String[]{newChat.convId});
                //Update messages
                ContentValues messageValues = new ContentValues();
                messageValues.put("CHATID", chatID);
                resolver.update(MessagesProvider.CONTENT_URI, messageValues, "CONVID=?", new String[]{newChat.convId});
                openChat(chatID);
            } else {
                sendChat(newChat, chatMessage, false, false);
            }
        }
    }

    /**
     * Single gate before dispatch. When consent is required, the dialog's SendConsentListener
     * holds all four arguments; otherwise dispatchMessage runs at once with the same arguments.
     */
    public final void sendChat(ChatSession session, ChatMessage chatMessage, boolean buildInput, boolean save) {
        if (ChatUtils.isConsentRequired()) {
            showChatConsentDialog(chatMessage.text, new SendConsentListener(this, session, chatMessage, buildInput, save));
        } else {
            dispatchMessage(session, chatMessage, buildInput, save);
        }
    }

    /**
     * Status 2 sends live with metaMap. Status 6 asks for consent first when it is required and
     * otherwise sends a waiting message; metaMap is not passed on in the status 6 path. A null
     * chat or any other status does nothing.
     */
    public final void sendMessageWithConsent(String inputText, Hashtable metaMap) {
        if (chat != null) {
            if (binding != null && binding.messageInput != null) {
                ChatUtils.hideKeyboard(binding.messageInput);
            }
            int status = chat.status;
            if (status == 2) {
                sendMessage(inputText, metaMap);
            } else if (status == 6) {
                // Accepting goes to DialogClickListener 5 with the text, declining to ClickAction
                // 0, and cancelling to ConsentCancelListener 0.
                if (ChatUtils.isConsentRequired()) {
                    AlertDialog.Builder consentAlertBuilder = new AlertDialog.Builder(getActivity());
                    View view = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
                    consentAlertBuilder.setView(view);
                    consentAlertBuilder.setTitle(getString(R.string.livechat_gdpr_chatconsent_title));
                    TextView tv = (TextView) view.findViewById(R.id.siq_dialog_textview);
                    tv.setTypeface(io.grpc.f_2.o);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    String message = getString(R.string.livechat_gdpr_chatconsent);
                    String learnmore = getString(R.string.livechat_gdpr_learnmore);

                    final String termsUrl = ChatUtils.getTermsUrl();

                    if (TextUtils.isEmpty(termsUrl)) {
                        tv.setText(message);
                    } else {
                        SpannableString spannableString = new SpannableString(StringConcat.join(message, " ", learnmore));
                        spannableString.setSpan(new LinkSpan(this, termsUrl, 0), message.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // clickable span
                        spannableString.setSpan(new ForegroundColorSpan(ThemeUtils.getLinkColor(getActivity())), message.length() + 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tv.setText(spannableString);
                    }

                    ConsentCancelListener cancelListener = new ConsentCancelListener(this, inputText, 0);
                    consentAlertBuilder.setOnCancelListener(cancelListener);

                    consentAlertBuilder.setPositiveButton(R.string.livechat_gdpr_chatconsent_accept, new DialogClickListener(this, inputText, 5));
                    consentAlertBuilder.setNegativeButton(R.string.livechat_gdpr_chatconsent_decline, new ClickAction(this, 0));
                    final AlertDialog alert = consentAlertBuilder.create();
                    alert.setOnShowListener(new DialogShowListener(this, alert, 4));
                    alert.show();
                } else {
                    sendWaitingMessage(inputText);
                    updateChatUi();
                }
            }
        }
    }

    /**
     * Looks the type up first by the lower-cased extension of the Uri string: ".../clip.MP4" gives
     * "video/mp4".
     */
    public final String getMimeType(Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

        // Without a match, file Uris return their last path segment and content Uris query the
        // provider's MIME_TYPE column. A failed query or any other scheme gives the empty string.
        if (mimeType == null) {
            if (uri.getScheme().equalsIgnoreCase("file")) {
                mimeType = uri.getLastPathSegment();
            } else if (uri.getScheme().equalsIgnoreCase("content")) {
                String[] proj = {MediaStore.Images.Media.MIME_TYPE};
                Cursor cursor = null;
                try {
                    cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                    cursor.moveToFirst();
                    mimeType = cursor.getString(columnIndex);
                } catch (Exception e) {
                    boolean debug = ChatState.debugEnabled;
                    mimeType = "";
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                mimeType = "";
            }
        }
        return mimeType;
    }

    public final InputStream openUriStream(Uri uri) {
        try {
            if (uri.toString().startsWith("content://")) {
                return getActivity().getContentResolver().openInputStream(uri);
            } else {
                FileInputStream iStream = new FileInputStream(uri.getPath());
                return iStream;
            }
        } catch (Exception e) {
            boolean debug = ChatState.debugEnabled;
            return null;
        }
    }

    /**
     * Rebuilds the input row for the current chat, then the new-chat button.
     */
    public final void updateInputState() {
        if (chat != null && (chat.status == 4 || chat.status == 3)) {
            binding.inputLayout.setVisibility(View.GONE);
            binding.messageInput.removeTextChangedListener(this);
            binding.recordLayout.setVisibility(View.GONE);
            ChatUtils.hideKeyboard(binding.inputLayout);
            Hashtable settings = ChatUtils.getChatSettings();
            // Reopen is offered unless the "allow_chat_reopen" setting is false or
            // ChatUtils.isReopenDisabled() is true; an absent setting allows it.
            if ((settings != null && settings.containsKey("allow_chat_reopen")
                    ? ChatUtils.toBoolean(settings.get("allow_chat_reopen")) : true) && !ChatUtils.isReopenDisabled()) {
                binding.reopenLayout.setVisibility(View.VISIBLE);
                binding.reopenButton.setOnClickListener(new ViewClickListener(this, 1));
            } else {
                binding.reopenLayout.setVisibility(View.GONE);
            }
        } else {
            binding.reopenLayout.setVisibility(View.GONE);
            // During a recording the layouts stay as onTouch set them.
            if (!recording) {
                binding.inputLayout.setVisibility(View.VISIBLE);
                binding.recordLayout.setVisibility(View.GONE);
                binding.inputContainer.setVisibility(View.VISIBLE);
            }
            // Locked input: 0.38 alpha, a disabled field, no text watcher, and the send button
            // rebuilt with onlyRecordEnabled true.
            if (isMessageAwaitingReply()) {
                ChatUtils.hideKeyboard(binding.inputLayout);

                binding.inputContainer.setAlpha(0.38f);
                binding.messageInput.removeTextChangedListener(this);
                binding.messageInput.setEnabled(false);
                updateSendButton(true);

                // chat is non-null here, since isMessageAwaitingReply only returns true with a
                // chat.
                ChatMessage botInputMessage = ChatUtils.getLatestBotMessage(chat.chatId);
                if (botInputMessage != null) {
                    boolean hasSuggestions = botInputMessage.isBot && botInputMessage.extras != null && botInputMessage.extras.suggestions != null && !botInputMessage.extras.suggestions.isEmpty();
                    if (hasSuggestions) {
                        // The draft is saved before the text is cleared, so it comes back when the
                        // lock lifts.
                        saveDraft();
                        binding.messageInput.setText("");
                        binding.messageInput.setHint(R.string.livechat_bot_input_hint);
                    } else if (botInputMessage.extras != null && "pending".equalsIgnoreCase(botInputMessage.extras.actionStatus)) {
                        saveDraft();
                        binding.messageInput.setText("");
                        binding.messageInput.setHint(R.string.livechat_bot_action_pending_wait);
                    }
                }
            } else {
                binding.inputContainer.setAlpha(1.0f);
                binding.messageInput.setEnabled(true);
                binding.messageInput.addTextChangedListener(this);
                // Unlocked: the field is re-enabled and watched again, a stored draft returns, and
                // the normal hint and send button come back.
                if (chat != null && chat.status != 4 && chat.draft != null && chat.draft.length() > 0) {
                    setTextWithCursor(binding.messageInput, chat.draft);
                }
                binding.messageInput.setHint(R.string.livechat_message_input_hint);

                updateSendButton(false);
            }
            updateAttachButton();
        }

        // With conversations enabled, an active chat gets the new-chat button with
        // ViewClickListener 2, and the list scrolls to the newest position.
        if (chat != null && chat.status != 4 && chat.status != 3 && ChatUtils.isConversationsEnabled()) {
            binding.newChatLayout.setVisibility(View.VISIBLE);
            binding.newChatButton.setOnClickListener(new ViewClickListener(this, 2));
            if (binding.messageList != null) {
                binding.messageList.scrollToPosition(0);
            }
            return;
        }
        // A screen with no chat gets the same button with ViewClickListener 3; ended chats and
        // disabled conversations hide it.
        if (chat == null && ChatUtils.isConversationsEnabled()) {
            binding.newChatLayout.setVisibility(View.VISIBLE);
            binding.newChatButton.setOnClickListener(new ViewClickListener(this, 3));
            if (binding.messageList != null) {
                binding.messageList.scrollToPosition(0);
            }
        } else {
            binding.newChatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs every refresh in order: io.grpc.f_2.m gets the chat id ("temp_chid" without a chat),
     * then the input row, list, attach button and subtitle.
     */
    public final void updateChatView() {
        io.grpc.f_2.m = chat != null ? chat.chatId : "temp_chid";
        updateInputState();
        updateChatUi();
        updateAttachButton();
        updateSubtitle();

        // Every path through this block leaves the info layout hidden.
        if (!ChatUtils.isChatInfoRestricted()) {
            if (chat != null && (chat.status == 2 || chat.status == 7)) {
                binding.infoLayout.setVisibility(View.GONE);
                return;
            }

            if (!ChatUtils.isEmptyStateEnabled()) {
                boolean debug = ChatState.debugEnabled;
            }
        } else {
            if (chat != null && (chat.status == 2 || chat.status == 7 || chat.status == 4)) {
                binding.infoLayout.setVisibility(View.GONE);
                return;
            }

            if (!ChatUtils.isEmptyStateEnabled()) {
                boolean debug = ChatState.debugEnabled;
            }
        }
        binding.infoLayout.setVisibility(View.GONE);
    }

    /**
     * Each edit recomputes the send button, which switches between mic and send as text appears or
     * disappears.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        updateSendButton(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
