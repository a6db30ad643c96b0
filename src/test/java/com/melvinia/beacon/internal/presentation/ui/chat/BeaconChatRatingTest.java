package com.melvinia.beacon.internal.presentation.ui.chat;

import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import cm.BeaconHelper;

@RunWith(RobolectricTestRunner.class)
public class BeaconChatRatingTest {
    private BeaconApiServer server;
    private final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @After
    public void stop() {
        screens.closeAll();
        BeaconTestSupport.tearDown(server);
    }

    /** The help's server with chat ratings on and the agent Sam Doe. */
    public static BeaconApiServer ratingServer() throws Exception {
        BeaconApiServer server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messaging\":{\"chatEnabled\":true,\"chat\":{\"ratingsEnabled\":true}}}");
        server.put("/v1/chat/agents/1", "{\"id\":1,\"name\":\"Sam Doe\",\"initials\":\"SD\"}");
        System.setProperty("beacon.realtime.url", server.startRealtime());
        return server;
    }

    /** A chat started from Settings' help row, taken by the agent Sam Doe, whom the header shows. */
    public static ChatActivity chatWithSam(BeaconApiServer server, com.pelteno.recover.deleted.messages.OpenScreens screens) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "setting_screen");
        HomeActivity home = screens.open(HomeActivity.class, shadowOf(app).getNextStartedActivity());
        await(() -> home.I().e.getChatButton().isShown());
        home.I().e.getChatButton().performClick();
        ChatActivity chat = screens.open(ChatActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
        chat.C().h.getMessageInput().setText("Where did my chats go?");
        chat.C().h.getSendButton().performClick();
        await(() -> !server.chats.isEmpty() && server.visitorEvents.values().stream().anyMatch(m -> !m.isEmpty()));
        String chatId = server.chats.keySet().iterator().next();
        await(() -> server.realtime().subscribers("private-chat-" + chatId) == 1);
        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/join", "{\"id\":1,\"type\":\"agent\",\"displayName\":\"Sam Doe\",\"initials\":\"SD\"}");
        View header = chat.C().b;
        await(() -> header.findViewById(R.id.assignedAgentName).isShown()
                && ((TextView) header.findViewById(R.id.assignedAgentName)).getText().toString().equals("Sam Doe"));
        return chat;
    }

    /**
     * Waits as BeaconTestSupport.await does, drawing the chat's header at each step: its motion
     * (MotionLayout) moves as the screen draws, and Robolectric draws no frames itself.
     */
    public static void awaitDrawn(ChatActivity chat, BooleanSupplier condition) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        await(() -> {
            chat.C().b.draw(canvas);
            return condition.getAsBoolean();
        });
    }

    /** Waits for the header's rating form (RatingChatView) to ask about Sam. */
    public static View ratingForm(ChatActivity chat) {
        View form = chat.C().b;
        awaitDrawn(chat, () -> form.findViewById(R.id.ratingLabel).isShown() && form.findViewById(R.id.skipButton).isShown()
                && ((TextView) form.findViewById(R.id.ratingLabel)).getText().toString().equals("How was your chat with Sam Doe?"));
        return form;
    }

    @Test
    public void theHeaderShowsTheAgentItsEndButtonEndsTheChatOnTheServerAndTheRatingWithItsCommentReachesTheServer() throws Exception {
        server = ratingServer();
        ChatActivity chat = chatWithSam(server, screens);
        String chatId = server.chats.keySet().iterator().next();
        chat.C().b.findViewById(R.id.exitButton).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.chats.get(chatId).has("endedAt"));
        View rating = ratingForm(chat);
        assertFalse(chat.C().h.isShown());
        rating.findViewById(R.id.ratingPositive).performClick();
        awaitDrawn(chat, () -> rating.findViewById(R.id.feedbackPlaceholder).isShown() && rating.findViewById(R.id.submitButton).isShown());
        rating.findViewById(R.id.feedbackPlaceholder).performClick();
        EditText feedback = rating.findViewById(R.id.ratingFeedbackEditMode);
        awaitDrawn(chat, () -> feedback.isShown() && feedback.isEnabled() && !rating.findViewById(R.id.feedbackPlaceholder).isShown());
        feedback.setText("  Found them, thanks  ");
        rating.findViewById(R.id.submitButton).performClick();
        awaitDrawn(chat, () -> server.ratings.size() == 1 && rating.findViewById(R.id.ratingConfirmation).isShown()
                && !rating.findViewById(R.id.ratingPositive).isShown());
        JsonObject sent = server.ratings.get(0);
        assertEquals("Found them, thanks", sent.get("comments").getAsString());
        assertEquals(1, sent.get("code").getAsInt());
        assertEquals("All done!", ((TextView) rating.findViewById(R.id.ratingConfirmationTitle)).getText().toString());

        rating.findViewById(R.id.ratingConfirmationButton).performClick();
        awaitDrawn(chat, () -> chat.C().g.isShown() && !rating.findViewById(R.id.ratingConfirmation).isShown());
        assertFalse(chat.C().h.isShown());
    }

    @Test
    public void aChatEndedByTheAgentAsksForTheRatingAndSkipClosesItUnrated() throws Exception {
        server = ratingServer();
        ChatActivity chat = chatWithSam(server, screens);
        BeaconTestSupport.post(server, "/admin/chat/" + server.chats.keySet().iterator().next() + "/end", "{}");
        View rating = ratingForm(chat);
        rating.findViewById(R.id.skipButton).performClick();
        awaitDrawn(chat, () -> chat.C().g.isShown() && !rating.findViewById(R.id.ratingLabel).isShown() && !rating.findViewById(R.id.skipButton).isShown());
        assertTrue(server.ratings.isEmpty());
    }
}
