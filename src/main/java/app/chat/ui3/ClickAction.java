/*
 * A dialog button listener bound to a ChatFragment. The button index is ignored, and the behavior
 * depends only on kind. Kinds 0, 1 and 3 only dismiss. Kind 2 ends the chat session in the
 * background. Any other kind dismisses and then performs a back press on the host activity.
 */
package app.chat.ui3;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zoho.livechat.android.R;

import java.util.concurrent.ThreadPoolExecutor;

import image.cache.AppContext;
import app.livechat.core.ChatConnector;
import io.grpc.f_2;
import app.chat.model.ThemeUtils;

public final class ClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment host;

    public ClickAction(ChatFragment chatFragment, int i) {
        this.kind = i;
        this.host = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        ChatFragment chatFragment = this.host;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                // When f_2.a0() is false, only a no-internet toast is shown and the dialog stays
                // open.
                if (f_2.a0()) {
                    if (chatFragment.chat != null) {
                        // The ending flag is set only when ThemeUtils.persistOnEnd is on, and
                        // before the task is queued.
                        if (ThemeUtils.persistOnEnd) {
                            AppContext.chatNotificationChannel.setEnding(true);
                        }
                        ((ThreadPoolExecutor) ChatConnector.eventBus.target).submit(new BackgroundTask(this, 1));
                    }
                    // getActivity() is null once the fragment is detached, so the menu refresh is
                    // skipped then.
                    if (chatFragment.getActivity() != null) {
                        chatFragment.getActivity().invalidateOptionsMenu();
                    }
                    dialogInterface.dismiss();
                    return;
                }
                Toast.makeText(AppContext.chatNotificationChannel.application, R.string.livechat_common_nointernet, 0).show();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                // The back press happens only while the fragment is attached to an activity.
                if (chatFragment.getActivity() != null) {
                    chatFragment.getActivity().onBackPressed();
                    return;
                }
                return;
        }
    }
}
