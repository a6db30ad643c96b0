package app.push;

import static com.melvinia.beacon.BeaconTestSupport.BEACON;
import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beaconserver.BeaconApiServer;

import com.google.firebase.messaging.RemoteMessage;
import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;
import com.melvinia.beacon.ui.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import to.NotificationFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeaconPushTest {

    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    @Test
    public void anAgentsReplyPushIsNotifiedOpensItsConversationAndTakesAReply() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"messagingEnabled\":true}");
        String id = BeaconTestSupport.post(server, BEACON + "/conversations",
                "{\"subject\":\"Lost chats\",\"text\":\"My WhatsApp messages are gone.\"}");

        Bundle push = new Bundle();
        push.putString("twi_action", "BEACON_CONVERSATION_REPLY");
        push.putString("conversationId", id);
        push.putString("twi_title", "Lost chats");
        push.putString("twi_body", "Look in the backup folder.");
        push.putString("agentDisplayName", "Sam");
        BeaconPushService service = Robolectric.buildService(BeaconPushService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(Math.abs(id.hashCode()));
        assertEquals("Look in the backup folder.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        RecyclerView threads = conversation.D().c.getRecyclerView();
        await(() -> threads.getChildCount() == 1);
        assertEquals("My WhatsApp messages are gone.",
                ((TextView) threads.getChildAt(0).findViewById(R.id.threadBody)).getText().toString());

        // A reply typed in the notification is added to the conversation on the server.
        Context app = RuntimeEnvironment.getApplication();
        Notification.Action reply = shown.actions[0];
        Intent typed = new Intent(shadowOf(reply.actionIntent).getSavedIntent());
        Bundle text = new Bundle();
        text.putCharSequence(NotificationFactory.KEY_REPLY, "Found them, thanks.");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, text);
        app.sendBroadcast(typed);
        String path = BEACON + "/conversations/" + id + "/threads";
        await(() -> server.list(path).size() == 2);
        assertEquals("Found them, thanks.", server.list(path).get(1).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void onlyTheCurrentChatsReplyIsNotifiedAndAPushWithoutAnActionIsNot() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"messagingEnabled\":true}");
        RuntimeEnvironment.getApplication().getSharedPreferences("com.melvinia.beacon.prefs", Context.MODE_PRIVATE)
                .edit().putString("com.melvinia.beacon.CHAT_ID", "chat-1").commit();
        BeaconPushService service = Robolectric.buildService(BeaconPushService.class).create().get();
        service.onMessageReceived(new RemoteMessage(chatReply("other-chat", "Not yours.")));
        Bundle other = new Bundle();
        other.putString("conversationId", "1");
        other.putString("twi_body", "Not the help's.");
        service.onMessageReceived(new RemoteMessage(other));
        service.onMessageReceived(new RemoteMessage(chatReply("chat-1", "Are you there?")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification shown = shadowOf(manager).getNotification(Math.abs("chat-1".hashCode()));
        assertEquals("Are you there?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static Bundle chatReply(String chatId, String body) {
        Bundle push = new Bundle();
        push.putString("twi_action", "BEACON_CHAT_AGENT_REPLY");
        push.putString("chatId", chatId);
        push.putString("eventId", "7");
        push.putString("twi_body", body);
        push.putString("agentDisplayName", "Sam");
        return push;
    }
}
