package com.melvinia.beacon.internal.presentation.ui.chat;

import static com.melvinia.beacon.BeaconTestSupport.await;
import static com.melvinia.beacon.internal.presentation.ui.chat.BeaconLiveChatTest.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import beaconserver.BeaconApiServer;

import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.data.remote.chat.AuthorType;
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;
import com.melvinia.beacon.ui.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.melvinia.beacon.internal.data.local.db.AttachmentDB;
import com.melvinia.beacon.internal.data.local.db.ChatEventDB;
import com.melvinia.beacon.internal.data.local.db.ChatEventDao;
import com.melvinia.beacon.internal.data.local.db.UserDB;
import com.melvinia.beacon.internal.data.local.db.UserDao;

import java.util.Date;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContext;

@RunWith(RobolectricTestRunner.class)
public class BeaconChatListRowsTest {
    private BeaconApiServer server;
    private final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @After
    public void stop() {
        screens.closeAll();
        BeaconTestSupport.tearDown(server);
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp") // every row fits on the screen, under the chat's header
    public void eachStoredEventGetsTheRowOfItsKindAndAuthorAndAFailedMessageSaysSo() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messaging\":{\"chatEnabled\":true}}");
        ChatActivity chat = screens.open(ChatActivity.class, ChatActivity.createIntent(RuntimeEnvironment.getApplication()));
        // What the chat's store holds: the customer's failed line, the chat's own line, the agent's
        // reply and file, the customer's sent file.
        UserDao users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserDao.class), null, null);
        ChatEventDao events = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(ChatEventDao.class), null, null);
        users.saveUser(new UserDB(1, AuthorType.agent, "Sam Doe", "SD", null));
        users.saveUser(new UserDB(2, AuthorType.system, null, null, null));
        long now = System.currentTimeMillis();
        events.saveEvent(new ChatEventDB("1", ChatEventType.message, "Lost again?", ChatEventStatus.FAILED, new Date(now), null, false), List.of());
        events.saveEvent(new ChatEventDB("2", ChatEventType.lineItem, "Connected to Sam Doe", ChatEventStatus.RECEIVED, new Date(now + 1), 2L, false), List.of());
        events.saveEvent(new ChatEventDB("3", ChatEventType.message, "Which phone?", ChatEventStatus.RECEIVED, new Date(now + 2), 1L, false), List.of());
        events.saveEvent(new ChatEventDB("4", ChatEventType.message, null, ChatEventStatus.RECEIVED, new Date(now + 3), 1L, false),
                List.of(new AttachmentDB("a4", "4", "guide.pdf", server.url() + "v1/attachments/9", 10L, "application/pdf", null, null, ChatAttachmentStatus.Finished)));
        events.saveEvent(new ChatEventDB("5", ChatEventType.message, null, ChatEventStatus.SENT, new Date(now + 4), null, false),
                List.of(new AttachmentDB("a5", "5", "notes.txt", "", 10L, "text/plain", null, null, ChatAttachmentStatus.Finished)));
        int rows = 5;
        RecyclerView list = chat.C().c;
        await(() -> list.getChildCount() == rows && shownTexts(list).contains("notes.txt"));

        View failed = list.getChildAt(0);
        assertNull(failed.findViewById(R.id.chatItemAuthorAvatar));
        assertEquals(List.of("Lost again?", chat.getString(R.string.hs_beacon_chat_message_failed)), shownTexts(failed));
        assertEquals(List.of("Connected to Sam Doe"), shownTexts(list.getChildAt(1)));
        View agentsLine = list.getChildAt(2);
        assertTrue(agentsLine.findViewById(R.id.chatItemAuthorAvatar).isShown());
        assertTrue(shownTexts(agentsLine).contains("Which phone?"));
        assertTrue(!agentsLine.findViewById(R.id.chatItemLoadingDots).isShown());
        assertNotNull(list.getChildAt(3).findViewById(R.id.chatItemAuthorAvatar));
        assertTrue(shownTexts(list.getChildAt(3)).contains("guide.pdf"));
        assertNull(list.getChildAt(4).findViewById(R.id.chatItemAuthorAvatar));
        assertEquals(List.of("notes.txt"), shownTexts(list.getChildAt(4)));
    }
}
