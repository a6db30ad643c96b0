package app.ui5;

import android.view.View;

import chat.ui.RightMessageViewHolder;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.pojo.ZDMessage;
import dialogs.ActionDialog;

/**
 * A click listener holding four values; kind picks the action. Kind 4 is the delete option of a
 * failed answer's dialog: the answer is dropped and the question it answered is asked again.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MultiClickListener(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                // first is the question, second the failed answer whose chat is deleted.
                ChatMessageUtil.submitMessage(((RightMessageViewHolder) owner).audioListener, (ZDMessage) first, (ZDMessage) second);
                ((ActionDialog) third).dismiss();
                return;
            default:
        }
    }
}
