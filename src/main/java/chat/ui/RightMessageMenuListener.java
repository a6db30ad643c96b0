/*
 * Opens the failed-message bottom sheet for an outgoing attachment bound by RightChatViewHolder.
 * Each click inflates a fresh action layout under the holder's container and labels it through
 * ZDResourceUtil. The resend and delete buttons each get a RightMoreActionClickListener that
 * shares this listener's message, next message and the new dialog.
 */
package chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RightMessageMenuListener implements View.OnClickListener {

    /**
     * Supplies the inflater and the parent for layout params, and through actionListener the
     * target of the chosen action.
     */
    public final RightChatViewHolder holder;

    public final ZDMessage message;

    public final ZDMessage nextMessage;

    public RightMessageMenuListener(RightChatViewHolder holder,ZDMessage message,ZDMessage nextMessage) {
        this.holder = holder;
        this.message = message;
        this.nextMessage = nextMessage;
    }

        @Override
        public final void onClick(View v) {
            LayoutInflater inflater = holder.inflater;
            ViewGroup viewGroup = holder.container;
            // attachToRoot is false, so the sheet's setContentView attaches the view, not the
            // container.
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.zd_chat_more_action, viewGroup, false);

            BottomSheetDialog dialog = new BottomSheetDialog(v.getContext());

            TextView resendButton = view.findViewById(R.id.resend);
            resendButton.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESEND));
            resendButton.setOnClickListener(new RightMoreActionClickListener(this,dialog,0));

            TextView messageFailed = view.findViewById(R.id.message_failed);
            messageFailed.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED));

            TextView messageFailedInfo = view.findViewById(R.id.message_failed_info);
            messageFailedInfo.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MESSAGE_FAILED_INFO));

            TextView deleteButton = view.findViewById(R.id.delete);
            deleteButton.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.DELETE));
            // Mode 1 is routed to ChatMessageUtil.submitMessage; resend uses mode 0.
            deleteButton.setOnClickListener(new RightMoreActionClickListener(this,dialog,1));

            dialog.setContentView(view);
            dialog.show();

        }
    }
