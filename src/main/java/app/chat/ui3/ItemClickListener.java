/*
 * Handles a tap in a department list dialog. The tapped Department's id and name are written onto
 * the host fragment's chat. The chat is then started as a new conversation with that department's
 * availability and the stored table, and the dialog is dismissed.
 */
package app.chat.ui3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zoho.livechat.android.provider.CursorUtility;
import androidx.appcompat.app.AlertDialog;
import model.Department;
import utils.ChatUtils;

import java.util.Hashtable;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * When true, the CursorUtility call that comes before the conversation starts is skipped.
     */
    public final boolean persistent;
    public final AlertDialog dialog;
    public final ChatFragment host;
    public final ListView list;
    public final Hashtable table;

    public ItemClickListener(ChatFragment chatFragment, ListView listView, boolean flag, Hashtable table, AlertDialog alertDialog) {
        host = chatFragment;
        list = listView;
        persistent = flag;
        this.table = table;
        dialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // Every item in the list must be a Department, or the cast fails.
        Department dept = (Department) list.getItemAtPosition(i);
        host.chat.departmentId = dept.id;
        host.chat.departmentName = dept.name;
        if (!persistent) {
            CursorUtility.INSTANCE.j(host.getActivity().getContentResolver(), host.chat, false);
        }
        // Runs after the department fields are set, so the chat passed on already carries them.
        host.sendNewConversation(host.chat, host.chat.chatId, ChatUtils.getConversationArgument(), dept.isAvailable(), table);
        dialog.dismiss();
    }
}
