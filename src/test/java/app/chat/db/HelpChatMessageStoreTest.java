package app.chat.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.zoho.desk.conversation.database.ZDChatDao;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDLabelEntity;
import com.zoho.desk.conversation.database.ZDTimeZoneEntity;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The help chat's message store: rows with their layouts, newest first, and its updates and deletes. */
@RunWith(RobolectricTestRunner.class)
public class HelpChatMessageStoreTest {
    ZDChatDatabase database;
    ZDChatDao dao;

    @Before
    public void open() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZDChatDatabase.class).allowMainThreadQueries().build();
        dao = database.chatDao();
    }

    @After
    public void close() {
        database.close();
    }

    static ZDChat chat(long index, String messageId, String type, String created) {
        ZDChat chat = new ZDChat();
        chat.setIndex(index);
        chat.setSessionId("s1");
        chat.setAppId("app");
        chat.setMessageId(messageId);
        chat.setType(type);
        chat.setCreatedTime(created);
        chat.setMessage("text " + index);
        return chat;
    }

    static ZDLayoutDetail layout(String id, String messageId, boolean selected) {
        ZDLayoutDetail layout = new ZDLayoutDetail();
        layout.setId(id);
        layout.setMessageId(messageId);
        layout.setType("BUTTON");
        layout.setValue("");
        layout.setSelected(selected);
        return layout;
    }

    @SuppressWarnings("unchecked")
    List<ZDMessage> messages() {
        return (List<ZDMessage>) dao.getMessages("s1", "app").blockingFirst();
    }

    @Test
    public void storesMessagesWithTheirLayoutsNewestFirstAndUpdatesAndDeletesThem() {
        ArrayList<ZDChat> chats = new ArrayList<>();
        chats.add(chat(1, "m1", "TEXT", "1000"));
        chats.add(chat(2, "m2", "LAYOUT", "2000"));
        chats.add(chat(3, "", "ANIMATION", "2000"));
        List<ZDLayoutDetail> layouts = new ArrayList<>();
        layouts.add(layout("b1", "m2", true));
        layouts.add(layout("b2", "m2", false));
        dao.insertMessage(chats, layouts);

        List<ZDMessage> stored = messages();
        // same created time: the higher index first
        assertEquals(List.of(3L, 2L, 1L), List.of(stored.get(0).getChat().getIndex(), stored.get(1).getChat().getIndex(), stored.get(2).getChat().getIndex()));
        assertEquals(2, stored.get(1).getLayouts().size());
        assertTrue(stored.get(1).getLayouts().stream().anyMatch(l -> l.getId().equals("b1") && l.isSelected()));
        assertEquals(0, stored.get(2).getLayouts().size());
        List<ZDMessage> last = (List<ZDMessage>) dao.getLastChats("s1", "app").blockingFirst();
        assertEquals(1, last.size());
        assertEquals(3L, (long) last.get(0).getChat().getIndex());

        // the typing placeholder goes by its index; a downloaded file's path is kept in its layout
        dao.deleteTypingMessage(3);
        dao.updateLayoutOnAttachmentDownloaded("m2", "b2", "/files/m2_b2");
        stored = messages();
        assertEquals(2, stored.size());
        assertTrue(stored.get(0).getLayouts().stream().anyMatch(l -> l.getId().equals("b2") && "/files/m2_b2".equals(l.getValue())));

        // an update rewrites the row of that index and session; a delete removes it
        ZDChat answered = stored.get(1).getChat();
        answered.setStatus("SUCCESS");
        answered.setSubmitted(true);
        dao.updateChat(answered);
        assertTrue(messages().get(1).getChat().isSubmitted());
        dao.delete(answered);
        assertEquals(1, messages().size());
        assertEquals(0, ((List<?>) dao.getMessages("s2", "app").blockingFirst()).size());

        List<ZDTimeZoneEntity> zones = new ArrayList<>();
        ZDTimeZoneEntity zone = new ZDTimeZoneEntity();
        zone.setTimeZones("Europe/Berlin");
        zones.add(zone);
        dao.updateTimeZones(zones);
        assertEquals(List.of("Europe/Berlin"), dao.getTimeZones().blockingFirst());
        ZDLabelEntity label = new ZDLabelEntity();
        label.setKey("SEND");
        label.setValue("Send");
        dao.updateResources(List.of(label));
        assertEquals("Send", ((ZDLabelEntity) ((List<?>) dao.getResources().blockingFirst()).get(0)).getValue());
    }
}
