package tasks;

import android.content.ContentResolver;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.livechat.database.ZDGCDatabase;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.livechat.android.provider.CursorUtility;

import java.util.ArrayList;
import java.util.Hashtable;

import app.chat.ui2.ChatResultConsumer;
import app.chat.ui2.ChatViewModel;
import concurrency.threads.ChatAdapter;
import image.cache.AppContext;
import livechat.LiveChatHelper;
import model.ChatSession;
import utils.ChatUtils;
import wms.ChatRequest;

/**
 * Chat work run off the calling thread, chosen by kind; owner and data are what each kind works
 * on: 12 refreshes a list after a removal, 17 empties the guided chat's database, 19 stores a
 * submitted chat message, 20 marks a submitted message as taken before it is sent, 21 stores new
 * chat messages, 24 tells the visitor chat's screens that a chat changed, 25 ends a chat the
 * visitor ended, 26 sends a request of the visitor chat over its session.
 */
public final class ChatDatabaseTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ChatDatabaseTask(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                ((RecyclerView.Adapter) data).notifyDataSetChanged();
                return;
            case 17:
                ((ZDGCDatabase) data).clearAllTables();
                return;
            case 19:
                ((ChatViewModel) owner).dataSource.updateChat((ZDChat) data);
                return;
            case 20: {
                ZDChat chat = (ZDChat) data;
                chat.setSubmitted(false);
                ((ChatResultConsumer) owner).owner.dataSource.updateChat(chat);
                return;
            }
            case 21:
                ((ChatViewModel) owner).dataSource.insertChats((ArrayList<ZDChat>) data);
                return;
            case 24: {
                ChatSession session = (ChatSession) data;
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", "refreshchat");
                if (session != null) {
                    intent.putExtra("chid", session.chatId);
                }
                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                return;
            }
            case 25: {
                Hashtable arguments = (Hashtable) data;
                String chatId = ChatUtils.resolveChatId(ChatUtils.asString(arguments.get("chid")));
                ChatSession session = ChatUtils.getChat(chatId);
                ContentResolver resolver = AppContext.chatNotificationChannel.application.getContentResolver();
                if (session != null) {
                    session.lastMessageTime = LiveChatHelper.elapsedSinceStoredTime();
                    CursorUtility.INSTANCE.j(resolver, session, false);
                }
                ChatAdapter.endChat(chatId);
                return;
            }
            case 26:
                ((wms.ChatSession) owner).execute((ChatRequest) data);
                return;
            default:
                return;
        }
    }
}
