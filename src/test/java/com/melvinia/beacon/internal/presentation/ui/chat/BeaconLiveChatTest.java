package com.melvinia.beacon.internal.presentation.ui.chat;

import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import beaconserver.BeaconApiServer;

import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cm.BeaconHelper;
import model.MessageUi;

@RunWith(RobolectricTestRunner.class)
public class BeaconLiveChatTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    @Test
    public void aChatStartsItsFirstLineReachesTheServerAnAgentRepliesAndEndsItAndTheEndedViewShows() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messaging\":{\"chatEnabled\":true}}");
        System.setProperty("beacon.realtime.url", server.startRealtime());
        server.put("/v1/chat/agents/1", "{\"id\":1,\"name\":\"Sam Doe\",\"initials\":\"SD\"}");
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "setting_screen");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> home.I().e.getChatButton().isShown());
        home.I().e.getChatButton().performClick();

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        chat.C().h.getMessageInput().setText("Where did my chats go?");
        chat.C().h.getSendButton().performClick();
        await(() -> !server.chats.isEmpty() && server.visitorEvents.values().stream().anyMatch(m -> m.values().stream().anyMatch(e -> e.toString().contains("Where did my chats go?"))));
        assertEquals(1, server.chats.size());

        String chatId = server.chats.keySet().iterator().next();
        await(() -> server.realtime().subscribers("private-chat-" + chatId) == 1);
        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/join", "{\"id\":1,\"type\":\"agent\",\"displayName\":\"Sam Doe\",\"initials\":\"SD\"}");
        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/messages", "{\"text\":\"Look in the backup folder.\"}");
        await(() -> chat.g().getReducer().getCurrentState().getMessages().stream()
                .anyMatch(m -> m instanceof MessageUi && ((MessageUi) m).text.equals("Look in the backup folder.")));

        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/end", "{}");
        await(() -> chat.C().g.isShown());
        assertEquals(false, chat.C().h.isShown());
    }
}
