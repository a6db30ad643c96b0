package com.melvinia.beacon.internal.presentation.ui.chat;

import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import beaconserver.BeaconApiServer;

import com.google.gson.JsonObject;
import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cm.BeaconHelper;

@RunWith(RobolectricTestRunner.class)
public class BeaconChatRatingTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    @Test
    public void theHeaderShowsTheAgentItsEndButtonEndsTheChatOnTheServerAndTheRatingWithItsCommentReachesTheServer() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messaging\":{\"chatEnabled\":true,\"chat\":{\"ratingsEnabled\":true}}}");
        server.put("/v1/chat/agents/1", "{\"id\":1,\"name\":\"Sam Doe\",\"initials\":\"SD\"}");
        System.setProperty("beacon.realtime.url", server.startRealtime());
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "setting_screen");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> home.I().e.getChatButton().isShown());
        home.I().e.getChatButton().performClick();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        chat.C().h.getMessageInput().setText("Where did my chats go?");
        chat.C().h.getSendButton().performClick();
        await(() -> !server.chats.isEmpty() && server.visitorEvents.values().stream().anyMatch(m -> !m.isEmpty()));
        String chatId = server.chats.keySet().iterator().next();
        await(() -> server.realtime().subscribers("private-chat-" + chatId) == 1);
        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/join", "{\"id\":1,\"type\":\"agent\",\"displayName\":\"Sam Doe\",\"initials\":\"SD\"}");
        View header = chat.C().b;
        await(() -> header.findViewById(R.id.assignedAgentName).isShown()
                && ((TextView) header.findViewById(R.id.assignedAgentName)).getText().toString().equals("Sam Doe"));

        header.findViewById(R.id.exitButton).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.chats.get(chatId).has("endedAt") && chat.C().f.isShown());
        View rating = chat.C().f;
        await(() -> ((TextView) rating.findViewById(R.id.ratingLabel)).getText().toString().contains("Sam Doe"));
        rating.findViewById(R.id.ratingPositive).performClick();
        await(() -> rating.findViewById(R.id.submitButton).isShown());
        ((EditText) rating.findViewById(R.id.feedbackInput)).setText("  Found them, thanks  ");
        rating.findViewById(R.id.submitButton).performClick();
        await(() -> server.ratings.size() == 1 && rating.findViewById(R.id.ratingDoneButton).isShown());
        JsonObject sent = server.ratings.get(0);
        assertEquals("Found them, thanks", sent.get("comments").getAsString());
        assertEquals(1, sent.get("code").getAsInt());

        rating.findViewById(R.id.ratingDoneButton).performClick();
        await(() -> chat.C().g.isShown());
        assertTrue(!chat.C().f.isShown() && !chat.C().h.isShown());
        // The ended chat leaves its realtime channel.
        await(() -> server.realtime().subscribers("private-chat-" + chatId) == 0);
    }
}
