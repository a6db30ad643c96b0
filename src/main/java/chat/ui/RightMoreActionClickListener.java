/*
 * Runs the action picked in the outgoing attachment's bottom sheet and then dismisses the sheet.
 */
package chat.ui;

import android.view.View;

import com.zoho.desk.conversation.util.ChatMessageUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RightMoreActionClickListener implements View.OnClickListener {

    public final RightMessageMenuListener messageMenuListener;
    public final BottomSheetDialog dialog;
    public final int mode;


    public RightMoreActionClickListener(RightMessageMenuListener messageMenuListener,BottomSheetDialog dialog,int mode) {
        this.mode=mode;
        this.messageMenuListener = messageMenuListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 shows the pending message through the holder's ChatViewModel; any other mode
        // submits message with nextMessage through the same model.
        switch (mode){
            case 0:
                ChatMessageUtil.showPendingMessage(messageMenuListener.message, messageMenuListener.holder.actionListener);
                dialog.dismiss();
                break;
            default:
                ChatMessageUtil.submitMessage(messageMenuListener.holder.actionListener, messageMenuListener.nextMessage, messageMenuListener.message);
                dialog.dismiss();
        }

    }
}
