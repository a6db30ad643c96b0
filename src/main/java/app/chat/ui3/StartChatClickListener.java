/*
 * Click handler on the conversation list that opens ChatActivity with a chat id in the "chid"
 * extra. Action 0 picks the id in this order: the stored proactive id for a proactive initiation;
 * for a triggered initiation, "trigger_temp_chid" or "temp_chid" depending on whether a status-5
 * conversation exists; and "temp_chid" in every other case. Any other action always uses
 * "temp_chid". When f_2.a0() returns false, both actions show a short no-internet toast instead of
 * opening the chat.
 */
package app.chat.ui3;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import app.chat.transfer.ChatState;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import io.grpc.f_2;
import utils.ChatUtils;

public final class StartChatClickListener
implements View.OnClickListener {
    public final int action;
    public final ConversationListFragment fragment;

    public StartChatClickListener(ConversationListFragment conversationListFragment, int n) {
        this.action = n;
        this.fragment = conversationListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                if (f_2.a0()) {
                    Intent intent = new Intent(this.fragment.getActivity(), ChatActivity.class);
                    SharedPreferences preferences = f_2.I();
                    Cursor cursor = null;
                    // The id is read before any branch runs; if no value is stored, the default
                    // null becomes the extra.
                    String proactiveChatId = preferences.getString("proactive_chid", null);
                    if (ChatUtils.hasActiveInitiation()) {
                        if (ChatUtils.isProactiveChat()) {
                            intent.putExtra("chid", proactiveChatId);
                        } else if (ChatUtils.isTriggeredChat()) {
                            // The triggered chat id is used only when a conversation with status 5 exists
                            boolean hasTriggeredConversation = false;
                            try {
                                // Only the row count matters here; if the query throws, the flag
                                // stays false and "temp_chid" is used.
                                cursor = CursorUtility.d("SELECT * FROM SIQ_CONVERSATIONS WHERE STATUS == 5");
                                if (cursor.getCount() > 0) {
                                    hasTriggeredConversation = true;
                                }
                            }
                            catch (Exception exception) {
                                if (ChatState.debugEnabled) {}
                            }
                            finally {
                                // The cursor is closed in finally, whether the query succeeded or
                                // threw.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            if (hasTriggeredConversation) {
                                intent.putExtra("chid", "trigger_temp_chid");
                            } else {
                                intent.putExtra("chid", "temp_chid");
                            }
                        } else {
                            intent.putExtra("chid", "temp_chid");
                        }
                    } else {
                        intent.putExtra("chid", "temp_chid");
                    }
                    this.fragment.startActivity(intent);
                    break;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.getContext(), R.string.livechat_common_nointernet, 0).show();
                break;
            }
            default: {
                if (f_2.a0()) {
                    Intent intent = new Intent(this.fragment.getActivity(), ChatActivity.class);
                    intent.putExtra("chid", "temp_chid");
                    this.fragment.startActivity(intent);
                    break;
                }
                Toast.makeText(this.fragment.getContext(), R.string.livechat_common_nointernet, 0).show();
            }
        }
    }
}
