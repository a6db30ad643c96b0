/*
 * Handles a click on one row of the failed-message sheet. It picks the action by an integer type,
 * then dismisses the sheet.
 */
package chat.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MenuItemClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialogInstance;
    /**
     * 0 runs showPendingMessage on the menu's message, and any other value runs submitMessage with
     * the previous message. MessageMenuClickListener passes 0 for resend and 1 for delete.
     */
    public final int type;
    public final MessageMenuClickListener menuListener;

    public MenuItemClickListener(MessageMenuClickListener messageMenuClickListener, BottomSheetDialog moreActionDialog, int itemType) {
        this.menuListener = messageMenuClickListener;
        this.dialogInstance = moreActionDialog;
        this.type = itemType;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                com.zoho.desk.conversation.util.ChatMessageUtil.showPendingMessage(this.menuListener.message, menuListener.viewHolder.chatViewModel);
                // Each branch dismisses the dialog only after the action call returns, so the
                // sheet stays open if that call throws.
                this.dialogInstance.dismiss();
                break;
            default:
                com.zoho.desk.conversation.util.ChatMessageUtil.submitMessage(menuListener.viewHolder.chatViewModel, menuListener.previousMessage, this.menuListener.message);
                this.dialogInstance.dismiss();
                break;
        }
    }


}
