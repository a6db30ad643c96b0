/*
 * Shows a bottom sheet of actions when a failed message is clicked. It inflates the more-action
 * layout, labels each row through ZDResourceUtil, and gives only the resend row a click listener.
 * The delete row gets its label but is hidden.
 */
package chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;

public final class FailedMessageMenuClickListener implements View.OnClickListener {
    public final ChatViewHolder adapter;
    public final LinearLayout container;
    public final ZDMessage message;

    public FailedMessageMenuClickListener(ChatViewHolder adapter, LinearLayout container, ZDMessage message) {
        this.adapter = adapter;
        this.container = container;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // attachToRoot is false, so the container only supplies layout parameters; the dialog
        // becomes the real parent once the content is set.
        View contentView = (LinearLayout) adapter.inflater.inflate(R.layout.zd_chat_more_action, container, false);
        final BottomSheetDialog moreActionDialog = new BottomSheetDialog(view.getContext());
        TextView resend = contentView.findViewById(R.id.resend);
        resend.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESEND));
        resend.setOnClickListener(new androidx.appcompat.widget.c_2(13,
                this,
                moreActionDialog));
        TextView failedMsgText = contentView.findViewById(R.id.message_failed);
        failedMsgText.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED));
        TextView failedMsgInfo = contentView.findViewById(R.id.message_failed_info);
        failedMsgInfo.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED_INFO));
        TextView deleteMessage = contentView.findViewById(R.id.delete);
        deleteMessage.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.DELETE));
        deleteMessage.setVisibility(View.GONE);
        // Content is set before show so the sheet opens with the labeled rows already in place.
        moreActionDialog.setContentView(contentView);
        moreActionDialog.show();
    }


}
