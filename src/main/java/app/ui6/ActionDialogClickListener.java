/*
 * Handles dialog button clicks for several unrelated dialogs, choosing the behaviour by the action
 * code given at construction. Owner and payload are untyped and each branch casts them to the
 * types it expects, so a mismatched pairing fails with a ClassCastException only at click time.
 * Code 0 applies a sort choice to the chat history list, 1 observes a call made with a text, and 2
 * switches the portal language and restarts the activity. Code 4 validates an e-mail list and
 * opens a confirm dialog whose send button is a code-3 listener that sends the addresses, 5 writes
 * and sends a log file, and any other code records consent and selects a department.
 */
package app.ui6;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.billing.MultiTypeAdapter;
import app.chat.image.ImageChatHandler;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.DismissHandler;
import app.chat.ui3.DialogShowListener;
import app.chat.transfer.ChatState;
import app.auth.ChatWorker;
import app.ui3.DialogClickListener;
import androidx.appcompat.app.AlertDialog;
import app.ui.observer.ResultObserver;
import app.util2.StateHolder;

import model.ChatMessage;
import model.ChatSession;
import model.Department;
import model.MessageMeta;

import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.common.ZDPortalConfiguration;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.ImageUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import image.cache.AppContext;

import analytics.Analytics;

import livechat.LiveChatHelper;

import utils.ChatUtils;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick, and any value other than 0 to 5 falls to the default branch.
     */
    public final int action;
    /**
     * Object the branch acts on; its type depends on action, e.g. a ChatHistoryFragment for 0, a
     * ChatFragment for 4 and 5, and another listener of this class for 3.
     */
    public final Object owner;
    /**
     * Branch input: the RadioGroup for 0, a string for 1 and 3, a DeskModelWrapper for 2, an
     * EditText for 4, a list of log lines for 5 and a Department otherwise.
     */
    public final Object payload;

    public ActionDialogClickListener(int action, Object paramOwner, Object paramPayload) {
        this.action = action;
        this.owner = paramOwner;
        this.payload = paramPayload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Object paramOwner = this.owner;
        Object paramPayload = this.payload;
        switch (action) {
            case 0:
                // The first id compared below is the radio button the sort dialog checks for
                // ascending order, the second the one for descending.
                int checkedRadioButtonId = ((RadioGroup) paramPayload).getCheckedRadioButtonId();
                // The list is reversed only when the order actually changes, since reversing an
                // already ascending list would flip it back. Example: sortOrder "desc" with the
                // ascending button checked reverses once and stores "asc".
                if (checkedRadioButtonId == 2131427556 && !((ChatHistoryFragment) paramOwner).sortOrder.equals("asc")) {
                    ChatHistoryFragment chatHistoryFragment = (ChatHistoryFragment) paramOwner;
                    Collections.reverse(chatHistoryFragment.notifications);
                    MultiTypeAdapter adapter = chatHistoryFragment.adapter;
                    // Reassigning also replaces any filtered search list the adapter was showing
                    // with the full, reversed notification list.
                    adapter.extra = chatHistoryFragment.notifications;
                    adapter.notifyDataSetChanged();
                    chatHistoryFragment.sortOrder = "asc";
                    Analytics.getInstance().getClass();
                    Analytics.logEvent("event_notification_screen_ascending_sort_pressed", chatHistoryFragment.logTag, "sort chats ascending pressed");
                } else if (checkedRadioButtonId == 2131427917) {
                    ChatHistoryFragment chatHistoryFragment2 = (ChatHistoryFragment) paramOwner;
                    if (!chatHistoryFragment2.sortOrder.equals("desc")) {
                        Collections.reverse(chatHistoryFragment2.notifications);
                        MultiTypeAdapter adapter2 = chatHistoryFragment2.adapter;
                        adapter2.extra = chatHistoryFragment2.notifications;
                        adapter2.notifyDataSetChanged();
                        chatHistoryFragment2.sortOrder = "desc";
                        Analytics.getInstance().getClass();
                        Analytics.logEvent("event_notification_screen_descending_sort_pressed", chatHistoryFragment2.logTag, "sort chats descending pressed");
                    }
                }
                dialogInterface.dismiss();
                return;
            case 1:
                AddEditTopicActivity addEditTopicActivity = (AddEditTopicActivity) paramOwner;
                // Starts the owner's k.e call with the payload text and observes its result for
                // the activity's lifecycle through a ResultObserver bound to this listener.
                addEditTopicActivity.k.e((String) paramPayload, false).observe(addEditTopicActivity, new ResultObserver(this, 1));
                return;
            case 2:
                // The language is set before the restart so it is already in effect when the
                // activity starts again.
                ZDPortalConfiguration.setLanguage(((KBArticleEntity) ((DeskModelWrapper) paramPayload).getData()).getLocale());
                com.zoho.desk.asap.kb.fragments.a_2 articleHandler = (com.zoho.desk.asap.kb.fragments.a_2) paramOwner;
                // The launching intent is read before finish so the same activity can be restarted
                // with it.
                Intent intent = articleHandler.b.getActivity().getIntent();
                Fragment articleFragment = articleHandler.b;
                articleFragment.getActivity().finish();
                articleFragment.startActivity(intent);
                return;
            case 3:
                ArrayList arrayList = new ArrayList();
                String addressText = (String) paramPayload;
                if (addressText.contains(",")) {
                    for (String part : addressText.split(",")) {
                        arrayList.add(part.trim());
                    }
                } else {
                    arrayList.add(addressText.trim());
                }
                // The owner here is the code-4 listener that built the confirm dialog, and its own
                // owner is the ChatFragment whose chat supplies the ids.
                ChatSession chatSession = ((ChatFragment) ((ActionDialogClickListener) paramOwner).owner).chat;
                // The address list is handed to a new ChatWorker thread together with the chat's
                // conversation and visitor ids.
                new ChatWorker(chatSession.convId, chatSession.visitorId, arrayList, new ImageChatHandler(this, 9)).start();
                return;
            case 4:
                EditText editText = (EditText) paramPayload;
                // The keyboard is hidden before validation, whatever the outcome.
                ChatUtils.hideKeyboard(editText);
                String emailText = editText.getText().toString();
                // every comma-separated part has to be a non-blank e-mail address
                boolean valid = true;
                if (emailText.contains(",")) {
                    for (String part : emailText.split(",")) {
                        if (part.trim().length() <= 0 || !Patterns.EMAIL_ADDRESS.matcher(part.trim()).matches()) {
                            valid = false;
                            break;
                        }
                    }
                } else if (emailText.trim().length() <= 0 || !Patterns.EMAIL_ADDRESS.matcher(emailText.trim()).matches()) {
                    valid = false;
                }
                if (!valid) {
                    // Invalid input only shows a toast, and no confirm dialog opens.
                    Toast.makeText(((ChatFragment) paramOwner).getContext(), R.string.livechat_messages_email_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
                ChatFragment chatFragment = (ChatFragment) paramOwner;
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(chatFragment.getActivity());
                // The raw text, commas and spaces included, is shown for confirmation.
                alertBuilder.setMessage(chatFragment.getString(R.string.livechat_gdpr_emailconfirm, emailText));
                // The send button is a code-3 listener that owns this listener and the raw text;
                // that branch does the splitting and sending.
                alertBuilder.setPositiveButton(R.string.livechat_gdpr_emailconfirm_send, new ActionDialogClickListener(3, this, emailText));
                alertBuilder.setNegativeButton(R.string.livechat_gdpr_emailconfirm_change, new DialogClickListener(this, 7));
                AlertDialog alertDialogHolder = alertBuilder.create();
                alertDialogHolder.setOnShowListener(new DialogShowListener(chatFragment, alertDialogHolder, 0));
                alertDialogHolder.setOnDismissListener(new DismissHandler(this, 0));
                alertDialogHolder.show();
                return;
            case 5:
                // Any button other than the positive and negative ones leaves the dialog open.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ChatFragment chatFragment2 = (ChatFragment) paramOwner;
                    ChatSession chatSession2 = chatFragment2.chat;
                    String chatId = chatSession2.chatId;
                    String conversationId = chatSession2.convId;
                    // The payload is the list of log lines to attach.
                    ArrayList logLines = (ArrayList) paramPayload;
                    try {
                        // This one value serves as the file-name timestamp, the message id and
                        // both message times below.
                        long messageTime = LiveChatHelper.elapsedSinceStoredTime();
                        StringBuilder builder = new StringBuilder();
                        // Lines are joined without separators, and only the single newLine after
                        // the block adds a line break.
                        for (String line : (ArrayList<String>) logLines) {
                            builder.append(line);
                        }
                        // With no log text nothing is written or sent, but the chat UI still
                        // refreshes and the dialog still closes.
                        if (builder.length() > 0) {
                            ImageUtils.INSTANCE.getClass();
                            File logFile = ImageUtils.g(ImageUtils.h(messageTime, "app_logs.txt"));
                            try {
                                // The writer opens in append mode, so text is added after anything
                                // already in a file at this path.
                                logFile.createNewFile();
                                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
                                bufferedWriter.append(builder);
                                bufferedWriter.newLine();
                                bufferedWriter.close();
                            } catch (Exception writeError) {
                                boolean debug = ChatState.debugEnabled;
                            }
                            // Only a non-empty file becomes a message, so an empty or unwritten
                            // file is skipped without notice.
                            if (logFile.length() > 0) {
                                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                                MessageMeta messageMeta = new MessageMeta("text/plain", null, logFile.length(), "app_logs.txt", logFile.getAbsolutePath(), messageTime);
                                String sender = ChatUtils.getSenderId();
                                int status = ZohoLDContract.MSGSTATUS.SENDING.b();
                                String displayName = ChatUtils.getVisitorName(true);
                                String messageId = "" + messageTime;
                                // Built in SENDING state with meta pointing at the log file. The
                                // message id is the timestamp written in decimal, e.g. 12345 gives
                                // "12345".
                                ChatMessage chatMessage = new ChatMessage(chatId, conversationId, sender, displayName, messageId, messageTime, messageTime, 4, null, status, false, null, messageMeta, null);
                                CursorUtility.INSTANCE.getClass();
                                // The message is handed to CursorUtility.k with the content
                                // resolver; then the chat is looked up again by id and StateHolder
                                // is given the file path and this message.
                                CursorUtility.k(contentResolver, chatMessage);
                                ChatSession session = ChatUtils.getChat(chatId);
                                StateHolder.getInstance().startIfNew(session, logFile.getAbsolutePath(), chatMessage, true);
                            }
                        }
                    } catch (Exception sendError) {
                        boolean debugState = ChatState.debugEnabled;
                    }
                    chatFragment2.updateChatUi();
                    dialogInterface.dismiss();
                    return;
                }
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                // Here the owner is a ChatFragment and the payload the chosen Department. Consent
                // is recorded before the message is sent.
                ChatFragment chatFragment3 = (ChatFragment) paramOwner;
                int chatType = ChatFragment.TYPE_DEFAULT;
                chatFragment3.markGdprConsent();
                chatFragment3.selectDepartment((Department) paramPayload);
                return;
        }
    }
}
