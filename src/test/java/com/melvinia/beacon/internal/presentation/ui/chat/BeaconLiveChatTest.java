package com.melvinia.beacon.internal.presentation.ui.chat;

import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beaconserver.BeaconApiServer;

import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.push.receiver.ChatNotificationReplyReceiver;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.ui.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cm.BeaconHelper;
import model.MessageUi;
import to.NotificationFactory;

@RunWith(RobolectricTestRunner.class)
public class BeaconLiveChatTest {
    private BeaconApiServer server;
    private final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();
    private ChatActivity chat;
    private String chatId;

    @After
    public void stop() {
        screens.closeAll();
        BeaconTestSupport.tearDown(server);
    }

    /** Opens the help, starts a chat from the home's chat button with a first line; agent Sam Doe joins it. */
    private void startChatWithAgent() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messaging\":{\"chatEnabled\":true}}");
        System.setProperty("beacon.realtime.url", server.startRealtime());
        server.put("/v1/chat/agents/1", "{\"id\":1,\"name\":\"Sam Doe\",\"initials\":\"SD\"}");
        Application app = RuntimeEnvironment.getApplication();
        BeaconHelper.open(app, "setting_screen");
        HomeActivity home = screens.open(HomeActivity.class, shadowOf(app).getNextStartedActivity());
        await(() -> home.I().e.getChatButton().isShown());
        home.I().e.getChatButton().performClick();

        chat = screens.open(ChatActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
        chat.C().h.getMessageInput().setText("Where did my chats go?");
        chat.C().h.getSendButton().performClick();
        await(() -> !server.chats.isEmpty() && serverHolds("Where did my chats go?"));
        assertEquals(1, server.chats.size());

        chatId = server.chats.keySet().iterator().next();
        await(() -> server.realtime().subscribers("private-chat-" + chatId) == 1);
        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/join", "{\"id\":1,\"type\":\"agent\",\"displayName\":\"Sam Doe\",\"initials\":\"SD\"}");
        await(() -> shownTexts(chat.C().c).contains("Connected to Sam Doe") && !typingDotsShown(chat.C().c));
    }

    @Test
    public void aChatStartsItsFirstLineReachesTheServerAnAgentJoinsAndRepliesTheLinesAreListedAndTheEndedViewShows() throws Exception {
        startChatWithAgent();
        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/messages", "{\"text\":\"Look in the backup folder.\"}");
        await(() -> chat.g().getReducer().getCurrentState().getMessages().stream()
                .anyMatch(m -> m instanceof MessageUi && ((MessageUi) m).text.equals("Look in the backup folder.")));
        await(() -> shownTexts(chat.C().c).containsAll(List.of("Where did my chats go?", "Connected to Sam Doe", "Look in the backup folder.")));

        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/end", "{}");
        await(() -> chat.C().g.isShown());
        assertEquals(false, chat.C().h.isShown());
    }

    @Test
    public void theAgentsTypingShowsTheTypingDotsUntilTheirMessageComes() throws Exception {
        startChatWithAgent();
        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/typing", "{}");
        await(() -> typingDotsShown(chat.C().c));

        BeaconTestSupport.post(server, "/admin/chat/" + chatId + "/messages", "{\"text\":\"Found it.\"}");
        await(() -> shownTexts(chat.C().c).contains("Found it.") && !typingDotsShown(chat.C().c));
    }

    @Test
    public void aDraftTypedAfterASendIsKeptWhenTheChatComesBackFromTheBackground() throws Exception {
        startChatWithAgent();
        chat.C().h.getMessageInput().setText("Thanks.");
        chat.C().h.getSendButton().performClick();
        await(() -> chat.C().h.getMessageInput().getText().length() == 0);
        chat.C().h.getMessageInput().setText("One more thing");
        screens.controllerOf(chat).pause().stop();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        screens.controllerOf(chat).start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("One more thing", chat.C().h.getMessageInput().getText().toString());
    }

    @Test
    public void aFilePickedInTheChatIsUploadedAndListed() throws Exception {
        startChatWithAgent();
        await(() -> chat.C().h.getAttachButton().isShown());
        chat.C().h.getAttachButton().performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "backup-notes.txt");
        Files.write(file.toPath(), "where the backups are".getBytes());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        await(() -> serverHolds("backup-notes.txt"));
        await(() -> shownTexts(chat.C().c).contains("backup-notes.txt"));
        assertFalse(shownTexts(chat.C().c).contains(chat.getString(R.string.hs_beacon_chat_attachment_upload_error)));
    }

    @Test
    public void aReplyTypedInTheChatsNotificationReachesTheServer() throws Exception {
        startChatWithAgent();
        Application app = RuntimeEnvironment.getApplication();
        Intent reply = new Intent(app, ChatNotificationReplyReceiver.class);
        Bundle typed = new Bundle();
        typed.putCharSequence(NotificationFactory.KEY_REPLY, "Typed in the notification.");
        RemoteInput.addResultsToIntent(new RemoteInput[] {new RemoteInput.Builder(NotificationFactory.KEY_REPLY).build()}, reply, typed);
        app.sendBroadcast(reply);
        await(() -> serverHolds("Typed in the notification."));
    }

    private boolean serverHolds(String text) {
        return server.visitorEvents.values().stream().anyMatch(m -> m.values().stream().anyMatch(e -> e.toString().contains(text)));
    }

    private static boolean typingDotsShown(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View dots = list.getChildAt(i).findViewById(R.id.chatItemLoadingDots);
            if (dots != null && dots.isShown()) return true;
        }
        return false;
    }

    /** The texts that a view and its children show. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
