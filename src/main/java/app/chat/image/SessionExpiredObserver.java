/*
 * Reacts to a session status value for the chat window fragment. For SESSION_EXPIRED it shows a
 * short toast, calls ZDUtil.clearData with a DispatchHandler built from this observer, and, if a
 * window is registered under "chatTag", assigns it to chatWindow and adds it to a transaction. Any
 * other status shows a something-went-wrong toast and puts the same text in the hint. In both
 * cases the main loader is hidden afterwards.
 */
package app.chat.image;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dispatch5.DispatchHandler;

import com.zoho.desk.asap.livechat.ZDUtil;
import com.zoho.desk.asap.livechat.util.ZDGCSessionInfo;
import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.desk.conversation.util.ZDResourceUtil;

/**
 * Observes the session expiration event and updates the UI accordingly.
 */
public final class SessionExpiredObserver implements Observer<Object> {

    public final ChatWindowFragment chatFragment;

    @Override
    public final void onChanged(Object data) {
        // The value is compared by identity with the enum constant, so null and every other status
        // take the error branch.
        if ((ZDGCSessionInfo) data == ZDGCSessionInfo.SESSION_EXPIRED) {
            Toast.makeText(chatFragment.getContext(), ZDResourceUtil
                    .renderLabel(ZDResourceUtil.ZDResourceName.SESSION_EXPIRED), Toast.LENGTH_SHORT).show();
            ZDUtil.clearData(new DispatchHandler(this, 18));
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(chatFragment.getChildFragmentManager());
            if (chatFragment.getChildFragmentManager().findFragmentByTag("chatTag") != null) {
                chatFragment.chatWindow = (ZDChatWindow) chatFragment.getChildFragmentManager().findFragmentByTag("chatTag");
                fragmentTransaction.m(chatFragment.chatWindow); }
            fragmentTransaction.i();
        } else {
            Toast.makeText(chatFragment.getContext(), ZDResourceUtil
                    .renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG), Toast.LENGTH_SHORT).show();
            chatFragment.hintText.setText(ZDResourceUtil
                    .renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG));
        }
        // This runs after both branches, so the loader does not stay visible once any status
        // arrives.
        chatFragment.mainLoader.setVisibility(View.GONE);
    }

    public SessionExpiredObserver(ChatWindowFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
}
