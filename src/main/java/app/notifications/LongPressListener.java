/*
 * Opens a bottom modal on a long press of a message row so the user can delete that message or
 * cancel. The adapter's arg must be a MultiDelegate whose owner is a MessageLoadTask, because that
 * task's activity hosts the dialog and supplies its resources.
 */
package app.notifications;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.delegate.DeleteClickListener;
import app.delegate.MessageLoadTask;
import app.delegate.MultiDelegate;

import app.messages.MessageItem;

import com.pelteno.recover.deleted.messages.R;

public final class LongPressListener implements View.OnLongClickListener {
    public final ContentAdapter adapter;
    public final MessageItem item;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        MultiDelegate multiDelegate = (MultiDelegate) this.adapter.arg;
        Long l = this.item.id;
        Dialog dialog = new Dialog(((MessageLoadTask) multiDelegate.owner).activity);
        dialog.setContentView(R.layout.bottom_modal);
        // The first layout call sets full width (-1) and wrapped height (-2); the attributes set
        // below then replace the width.
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // The width is 90% of the screen width in pixels, rounded down: a display 1080 pixels
            // wide gives 972.
            layoutParams.width = (int) (((MessageLoadTask) multiDelegate.owner).activity.getResources().getDisplayMetrics().widthPixels * 0.9d);
            layoutParams.height = -2;
            window.setAttributes(layoutParams);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(((MessageLoadTask) multiDelegate.owner).activity.getResources().getColor(R.color.formatted_link_color)));
        // Delete goes to the app.delegate DeleteClickListener, not the one in this package, with
        // the message id and row position; cancel goes to c_2 in mode 3.
        dialog.findViewById(2131430030).setOnClickListener(new DeleteClickListener(multiDelegate, dialog, l, this.position));
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new androidx.appcompat.widget.c_2(3, multiDelegate, dialog));
        dialog.show();
        // Returning false leaves the long click unconsumed.
        return false;
    }

    public LongPressListener(ContentAdapter contentAdapter, MessageItem messageItem, int i) {
        this.adapter = contentAdapter;
        this.item = messageItem;
        this.position = i;
    }
}
