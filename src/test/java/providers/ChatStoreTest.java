package providers;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;

import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;

/** The visitor chat's store: chats kept by conversation id, messages by chat and message id. */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {
    @Test
    public void savingAgainReplacesTheRowAndKeepsTheMeta() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ChatSession chat = new ChatSession("conv-1", "temp_chid", "Hi", 1000L, 1);
        CursorUtility.j(resolver, chat, false);
        chat.chatId = "c42";
        chat.status = 2;
        CursorUtility.j(resolver, chat, false);
        try (Cursor cursor = resolver.query(ChatsProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            ChatSession stored = new ChatSession(cursor);
            assertEquals("c42", stored.chatId);
            assertEquals(2, stored.status);
        }

        Hashtable file = new Hashtable();
        file.put("name", "a.png");
        file.put("size", 2048);
        file.put("content_type", "image/png");
        Hashtable meta = new Hashtable();
        meta.put("file", file);
        ChatMessage message = new ChatMessage("conv-1", "c42", "v1", "Visitor", "m1", 2000L, 2000L, 3, null,
                ZohoLDContract.MSGSTATUS.SENDING.b(), false, null, new MessageMeta(meta), null);
        CursorUtility.k(resolver, message);
        message.status = ZohoLDContract.MSGSTATUS.SENT.b();
        CursorUtility.k(resolver, message);
        try (Cursor cursor = CursorUtility.c("CHATID=?", new String[]{"c42"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            ChatMessage stored = new ChatMessage(cursor);
            assertEquals(ZohoLDContract.MSGSTATUS.SENT.b(), stored.status);
            assertEquals("a.png", stored.meta.fileName);
            assertEquals(2048L, stored.meta.size);
            assertEquals("image/png", stored.meta.mimeType);
        }
    }
}
