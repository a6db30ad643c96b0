/*
 * Runnable that holds an int value d, a kind c and a target object e, and on run does the action
 * that the kind selects on the target. Kinds 0 to 11 each have their own case and any other kind
 * falls to the default. They cover playing a sound, scrolling lists, cancelling a notification,
 * showing a field error, sending a rating, showing a dialog, forwarding transfer progress and
 * writing to a stream. The target must have the type its kind casts to, or run throws
 * ClassCastException. The second constructor fixes kind 1, so it always smooth-scrolls the given
 * list to the position.
 */
package androidx.leanback.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.MaterialCalendar;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.activities.DialogButtonColorListener;
import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.constants.SalesIQConstants;
import com.zoho.livechat.android.provider.ZohoLDContract;

import campaign.CampaignFormHolder;
import app.chat.messages.RatingCardViewHolder2;
import app.chat.ui3.ChatFragment;
import app.chat.ui3.DismissHandler;
import app.ui3.DialogClickListener;
import io.grpc.internal.w3_2;
import listeners.InputListener;
import app.chat.messages.ProgressUpdater;
import scroll.ScrollState;
import app.util2.StateHolder;
import image.cache.ChatTitle;
import firestore.tasks.DismissCallback;
import themes.DialogContext;
import app.chat.transfer.ChatState;
import app.chat.transfer.FileDownloader;
import app.chat.transfer.FileUploader;
import utils.ChatUtils;
import widgets.CustomRecyclerView;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class d0_2 implements Runnable {
    public final int c;
    public final Object e;
    public final int d;

    /**
     * The parameter order is value, kind, target, which differs from the order of the fields.
     */
    public d0_2(int value, int kind, Object target) {
        this.c = kind;
        this.e = target;
        this.d = value;
    }

    public d0_2(CustomRecyclerView rv, int position) {
        this.c = 1;
        this.d = position;
        this.e = rv;
    }

    @Override
    public final void run() {
        int kind = this.c;
        int value = this.d;
        Object target = this.e;
        switch (kind) {
            case 0:
                SearchBar searchBar = (SearchBar) target;
                // value is the key into mSoundMap; the sound plays at full volume on both
                // channels, with priority 1, no loop and normal rate.
                int i2 = searchBar.mSoundMap.get(value);
                searchBar.mSoundPool.play(i2, 1.0f, 1.0f, 1, 0, 1.0f);
                return;
            case 1:
                ((RecyclerView) target).smoothScrollToPosition(value);
                return;
            case 2:
                ((SystemForegroundService) target).cancelNotification(value);
                return;
            case 3:
                ((RecyclerView) ((MaterialCalendar) target).requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_months)).smoothScrollToPosition(value);
                return;
            case 4:
                AddEditTopicActivity addEditTopicActivity = (AddEditTopicActivity) target;
                addEditTopicActivity.inputLayout.setError(addEditTopicActivity.getLocalisedString(value));
                addEditTopicActivity.inputLayout.setErrorEnabled(true);
                return;
            case 5:
                // When value is zero or less and the stored offset is smaller, the offset is used
                // instead: value -50 with offset -80 scrolls by -80, and value -50 with offset -20
                // scrolls by -50.
                if (value <= 0) {
                    ScrollState scrollState = (ScrollState) target;
                    if (((AtomicInteger) scrollState.offset).get() < value) {
                        ZDChatWindow zDChatWindow2 = (ZDChatWindow) scrollState.window;
                        zDChatWindow2.chatList.scrollBy(0, ((AtomicInteger) scrollState.offset).get());
                        return;
                    }
                }
                ZDChatWindow zDChatWindow = (ZDChatWindow) ((ScrollState) target).window;
                zDChatWindow.chatList.scrollBy(0, value);
                return;
            case 6:
                // A rating of 4 is sent as the text "4" with the table {type: "star-rating",
                // value: "4"}.
                Hashtable hashtable = new Hashtable();
                hashtable.put("type", "star-rating");
                hashtable.put("value", String.valueOf(value));
                InputListener inputListener = ((RatingCardViewHolder2) target).actionHandler;
                String valueOf = String.valueOf(value);
                ((ChatFragment) inputListener).sendMessage(valueOf, hashtable);
                return;
            case 7:
                String str = "";
                String str2 = str;
                // Only the invalid-conversation code fills both strings and sets the chat status
                // to 4; any other code leaves them empty, so the method returns at the next check
                // and shows no dialog.
                if (value == SalesIQConstants.Error.Codes.INVALID_CONVERSATION_ID.code) {
                    ChatFragment chatFragment = (ChatFragment) target;
                    str = chatFragment.getString(R.string.mobilisten_conversation_deleted);
                    str2 = chatFragment.getString(R.string.mobilisten_common_okay);
                    chatFragment.chat.status = 4;
                }
                if (str.isEmpty() || str2.isEmpty()) {
                    return;
                }
                Fragment fragment = (ChatFragment) target;
                if (fragment.getView() != null) {
                    // The keyboard is hidden before the dialog is built.
                    ChatUtils.hideKeyboard(fragment.getView());
                }
                DialogClickListener dialogClickListener = new DialogClickListener(this, 8);
                DismissHandler dismissHandler = new DismissHandler(this, 1);
                DialogContext dialogContext = new DialogContext(fragment.getContext(), ChatTitle.themeId);
                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                View inflate = fragment.getLayoutInflater().inflate(R.layout.siq_dialog_textview, null);
                builder.setView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.siq_dialog_textview);
                // LinkMovementMethod makes links in the dialog text clickable.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setTypeface(io.grpc.f_2.o);
                textView.setText(str);
                builder.setPositiveButton(str2, dialogClickListener);
                Dialog dialog = builder.create();
                // Both listeners are set before show() so they are already in place when the
                // dialog appears and later closes.
                dialog.setOnShowListener(new DialogButtonColorListener(fragment, dialog, dialogContext, 1));
                dialog.setOnDismissListener(dismissHandler);
                dialog.show();
                return;
            case 8:
                try {
                    // Any exception while looking up the download or publishing progress is
                    // caught, so that progress update is dropped.
                    DismissCallback.getInstance().getDownload(((FileDownloader) target).url).publishProgress(value);
                    return;
                } catch (Exception e) {
                    boolean z = ChatState.debugEnabled;
                    return;
                }
            case 9:
                try {
                    StateHolder stateHolder = StateHolder.getInstance();
                    String filePath = ((FileUploader) target).filePath;
                    // Progress is only forwarded when an updater is registered for the file path;
                    // if an exception occurs, the upload's message is marked FAILURE.
                    if ((ProgressUpdater) ((Map) stateHolder.data).get(filePath) != null) {
                        StateHolder stateHolder2 = StateHolder.getInstance();
                        String filePath2 = ((FileUploader) target).filePath;
                        ((ProgressUpdater) ((Map) stateHolder2.data).get(filePath2)).onProgress(value);
                    }
                    return;
                } catch (Exception e2) {
                    boolean z2 = ChatState.debugEnabled;
                    FileUploader fileUploader = (FileUploader) target;
                    fileUploader.updateMessageStatus(fileUploader.message.messageId, ZohoLDContract.MSGSTATUS.FAILURE);
                    return;
                }
            case 10:
                CampaignFormHolder holder = (CampaignFormHolder) target;
                // Nothing is written to a closed stream; if writing throws, the throwable goes to
                // the reporter and the stream is closed.
                if (((w3_2) holder.stream).isClosed()) {
                    return;
                }
                try {
                    ((w3_2) ((CampaignFormHolder) target).stream).b(value);
                    return;
                } catch (Throwable t) {
                    ((io.grpc.internal.j_2) holder.reporter).d(t);
                    ((w3_2) holder.stream).close();
                    return;
                }
            case 11:
                ((io.grpc.internal.j_2) target).b.c(value);
                return;
            default:
                ((io.grpc.internal.u0_2) target).f.c(value);
                return;
        }
    }
}
