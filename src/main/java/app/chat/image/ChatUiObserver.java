/*
 * Applies one observed value to the chat window fragment, with the branch fixed by the kind given
 * at construction. Each kind expects its own data type: a Boolean, a tab name String, a list of
 * messages, or a String/Integer pair that is saved as i18n resource or time zone data. Results are
 * written straight into the fragment's fields or into the stored preferences.
 */
package app.chat.image;

import android.util.Pair;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.livechat.R;
import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;

/**
 * Observes the UI changes of the chat window fragment.
 */
public final class ChatUiObserver implements Observer<Object> {

    /**
     * Kinds 0, 1, 2 and 4 have their own branches, 3 does nothing, and every other value takes the
     * time zone branch.
     */
    public final int kind;

    public final ChatWindowFragment chatFragment;

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                Boolean shouldEnable = ((Boolean)data);
                boolean isZiaEnabled = ZohoDeskPrefUtil.getInstance(chatFragment.getContext()).isZiaBotEnabled();
                // Clickable only when both are true; for example, data true with the Zia bot
                // disabled leaves tapToChat unclickable.
                chatFragment.tapToChat.setClickable(isZiaEnabled && shouldEnable);
                break;
            case 1: // Add the chat window fragment, or show the one already added
                String tabName = (String)data;
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(chatFragment.getChildFragmentManager());
                // Looking up "chatTag" first means a window already held by the child fragment
                // manager is reused and assigned back to chatWindow, instead of a second one being
                // created under the same tag.
                if (chatFragment.getChildFragmentManager().findFragmentByTag("chatTag") == null) {
                    // A new window is built from the tab name and the ASAP id stored in
                    // preferences.
                    chatFragment.chatWindow = ZDChatWindow.newInstance(tabName, ZohoDeskPrefUtil
                            .getInstance(chatFragment.getContext()).getAsapId());
                    transaction.g(R.id.chat_area, chatFragment.chatWindow, "chatTag");
                } else {
                    chatFragment.chatWindow = (ZDChatWindow) chatFragment.getChildFragmentManager()
                            .findFragmentByTag("chatTag");
                    transaction.o(chatFragment.chatWindow); }
                // Both branches build on the same transaction object, so this one call finishes
                // either path.
                transaction.i();
                break;
            case 2:
                ArrayList<ZDMessage> chatList = (ArrayList<ZDMessage>) data;
                // Each message is passed to resolveMediaLayouts together with the fragment.
                for (ZDMessage msg : chatList) {
                    ChatWindowFragment.resolveMediaLayouts(chatFragment, msg);
                }
                break;
            case 3:
                break;
            case 4:
                Pair<String, Integer> i18NPair = (Pair<String, Integer>) data;
                // A null pair saves nothing.
                if (i18NPair != null) {
                    ZohoDeskPrefUtil.getInstance(chatFragment.getContext()).
                            saveI18ResourceData((String)i18NPair.first, (Integer)i18NPair.second);
                }
                break;
            default:
                // Any unlisted kind, such as 5, lands here and stores the pair as time zone data.
                Pair<String, Integer> timezonePair = (Pair<String, Integer>) data;
                if (timezonePair != null) {
                    ZohoDeskPrefUtil.getInstance(chatFragment.getContext()).
                            saveI18TimeZoneData((String)timezonePair.first, (Integer)timezonePair.second);
                }
                break;
        }
    }

    /**
     * Creates an instance of ChatUiObserver.
     *
     * @param chatFragment The chat window fragment.
     * @param type         The type of observation.
     */
    public ChatUiObserver(ChatWindowFragment chatFragment, int type) {
        this.kind = type;
        this.chatFragment = chatFragment;
    }
}
