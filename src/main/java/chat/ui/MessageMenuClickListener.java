/*
 * Opens the failed-message sheet for an outgoing attachment. It inflates the more-action layout
 * against the holder's right container and labels each row. Resend and delete each get a
 * MenuItemClickListener that reads this object's message, previous message and view holder, and
 * closes the same dialog.
 */
package chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;

public final class MessageMenuClickListener implements View.OnClickListener {
    public final ZDMessage message;
    /**
     * Forwarded to submitMessage when delete is chosen. It can be null, because bindAttachment
     * creates this listener even when the message has no predecessor.
     */
    public final ZDMessage previousMessage;
    public final OutgoingAttachmentViewHolder2 viewHolder;

    public MessageMenuClickListener(OutgoingAttachmentViewHolder2 viewHolder, ZDMessage message, ZDMessage previousMessage) {
        this.viewHolder = viewHolder;
        this.message = message;
        this.previousMessage = previousMessage;
    }

    @Override
    public void onClick(View view) {
        // attachToRoot is false, so rightContainer only provides layout parameters for the
        // inflated sheet content.
        View contentView = (LinearLayout) viewHolder.inflater.inflate(R.layout.zd_chat_more_action,
                viewHolder.rightContainer,
                false);
        final BottomSheetDialog moreActionDialog = new BottomSheetDialog(view.getContext());
        TextView resend = contentView.findViewById(R.id.resend);
        resend.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESEND));
        resend.setOnClickListener(
                new MenuItemClickListener(this, moreActionDialog, 0)
        );
        TextView failedMsgText = contentView.findViewById(R.id.message_failed);
        failedMsgText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED));
        TextView failedMsgInfo = contentView.findViewById(R.id.message_failed_info);
        failedMsgInfo.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED_INFO));
        TextView deleteMessage = contentView.findViewById(R.id.delete);
        deleteMessage.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.DELETE));
        deleteMessage.setOnClickListener(
                new MenuItemClickListener(this, moreActionDialog, 1)
        );
        moreActionDialog.setContentView(contentView);
        moreActionDialog.show();
    }

}
