/*
 * Dialog button handler that starts a VisitorRequestThread for the chat fragment's visitor and the
 * stored id. The mode picks the request's boolean flag: mode 0 sends true, but only when the
 * connection mode is 2, and any other mode sends false.
 */
package app.chat.ui3;

import android.content.DialogInterface;

import app.ui5.EventReceiver;
import chat.network.VisitorRequestThread;
import utils.ChatUtils;

public final class ActionClickListener3 implements DialogInterface.OnClickListener {
    public final int mode;
    public final EventReceiver holder;
    public final String id;

    public ActionClickListener3(EventReceiver holder, String id, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                if (ChatUtils.getConnectionMode() == 2) {
                    // holder.target must be a ChatFragment, or this cast throws
                    // ClassCastException.
                    new VisitorRequestThread(((ChatFragment) holder.target).chat.visitorId, id, true).execute();
                }
                return;
            }
            default: {
                new VisitorRequestThread(((ChatFragment) holder.target).chat.visitorId, id, false).execute();
            }
        }
    }
}
