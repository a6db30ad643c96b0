package app.chat.dialogs;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.zoho.livechat.android.R;

import app.ui5.ViewClickDispatcher;
import chat.network.FeedbackTask;
import livechat.LiveChatHelper;
import model.ChatSession;

/**
 * The after-chat feedback box: its submit button (ViewClickDispatcher kind 25) sends the visitor's
 * text for the chat and closes it.
 */
public final class FeedbackDialog {
    public final ChatSession chatSession;
    public final LinearLayout contentView;
    public final EditText inputField;
    public final AppCompatDialog dialog;

    public FeedbackDialog(Activity activity, ChatSession chat) {
        chatSession = chat;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        inputField = new EditText(activity);
        contentView.addView(inputField);
        Button submit = new Button(activity);
        submit.setText(R.string.livechat_submit);
        submit.setOnClickListener(new ViewClickDispatcher(this, 25));
        contentView.addView(submit);
        dialog = new AppCompatDialog(activity);
        dialog.setContentView(contentView);
    }

    public void show() {
        dialog.show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void submit(FeedbackDialog feedbackDialog, String text) {
        ChatSession chat = feedbackDialog.chatSession;
        if (chat != null) {
            long messageId = LiveChatHelper.elapsedSinceStoredTime();
            new FeedbackTask(text, chat.remoteChatId, String.valueOf(messageId), chat.chatId, chat.convId, null).start();
        }
        feedbackDialog.dialog.dismiss();
    }
}
