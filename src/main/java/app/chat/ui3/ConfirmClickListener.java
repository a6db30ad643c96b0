/*
 * Dialog button handler whose action code picks the outcome. Code 0 records GDPR consent on the
 * chat fragment and starts a proactive check for the conversation. Any other code sets the
 * conversation's status to 7, clears its last message and passes the fragment's chat to a
 * CursorUtility call with the app content resolver.
 */
package app.chat.ui3;

import android.content.ContentResolver;
import android.content.DialogInterface;

import model.ChatSession;

import com.zoho.livechat.android.provider.CursorUtility;

import image.cache.AppContext;

public final class ConfirmClickListener
implements DialogInterface.OnClickListener {
    public final int action;
    public final ChatFragment screen;
    public final ChatSession conversation;

    public ConfirmClickListener(ChatFragment chatFragment, ChatSession chatSession, int n) {
        this.action = n;
        this.screen = chatFragment;
        this.conversation = chatSession;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.action) {
            case 0: {
                int defaultType = ChatFragment.TYPE_DEFAULT;
                // Consent is recorded before the proactive check starts.
                this.screen.markGdprConsent();
                ChatFragment.startProactiveCheck(this.conversation);
                break;
            }
            default: {
                this.conversation.status = 7;
                this.conversation.lastMessage = "";
                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                CursorUtility.INSTANCE.j(contentResolver, this.screen.chat, false);
                // Only the non-zero branch dismisses the dialog explicitly.
                dialogInterface.dismiss();
            }
        }
    }
}
