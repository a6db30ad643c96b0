package com.melvinia.beacon.internal.presentation.ui.conversations;

import static com.melvinia.beacon.BeaconTestSupport.BEACON;
import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beaconserver.BeaconApiServer;

import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.common.widget.MessageFormView;
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;
import com.melvinia.beacon.internal.presentation.ui.reply.ComposeReplyActivity;
import com.melvinia.beacon.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.HomeIdle;


@RunWith(RobolectricTestRunner.class)
public class BeaconConversationsTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    @Test
    public void aSentMessageIsListedOpensWithItsThreadAndAReplyIsAdded() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messagingEnabled\":true}");
        SendMessageActivity form = BeaconTestSupport.openMessageForm();
        MessageFormView fields = form.E().j;
        fields.getNameLayout().getEditText().setText("Ana");
        fields.getEmailLayout().getEditText().setText("ana@example.com");
        fields.getSubjectLayout().getEditText().setText("Lost chats");
        fields.getMessageLayout().getEditText().setText("My WhatsApp messages are gone.");
        form.E().d.getSendButton().performClick();
        await(() -> form.E().l.getVisibility() == View.VISIBLE);
        form.E().l.getActionButton().performClick();

        Intent next = shadowOf(form).getNextStartedActivity();
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class, next).setup().get();
        RecyclerView rows = list.D().b.getRecyclerView();
        await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("Lost chats", ((TextView) row.findViewById(R.id.firstThread)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemReceived).getVisibility());

        row.findViewById(R.id.itemRoot).performClick();
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView threads = conversation.D().c.getRecyclerView();
        await(() -> threads.getChildCount() == 1);
        assertEquals("Lost chats", conversation.D().h.getText().toString());
        assertEquals("My WhatsApp messages are gone.",
                ((TextView) threads.getChildAt(0).findViewById(R.id.threadBody)).getText().toString());
        assertEquals("Just Now", ((TextView) threads.getChildAt(0).findViewById(R.id.threadDate)).getText().toString());

        conversation.D().d.performClick();
        Intent replyIntent = shadowOf(conversation).getNextStartedActivityForResult().intent;
        ComposeReplyActivity reply = Robolectric.buildActivity(ComposeReplyActivity.class, replyIntent).setup().get();
        reply.D().f.setText("They were in the backup folder.");
        await(() -> reply.D().e.getSendButton().isEnabled());
        reply.D().e.getSendButton().performClick();
        await(reply::isFinishing);
        String id = server.list(BEACON + "/conversations").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(2, server.list(BEACON + "/conversations/" + id + "/threads").size());

        shadowOf(conversation).receiveResult(replyIntent, Activity.RESULT_OK, null);
        await(() -> threads.getChildCount() == 2);
        assertEquals("They were in the backup folder.",
                ((TextView) threads.getChildAt(0).findViewById(R.id.threadBody)).getText().toString());
    }

    @Test
    public void theListLoadsOnRetryAfterTheServerWasUnreachable() throws Exception {
        String config = "{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messagingEnabled\":true}";
        server = BeaconTestSupport.startServer(config);
        BeaconTestSupport.openMessageForm();
        int port = Uri.parse(server.url()).getPort();
        server.stop();
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationsActivity.class)).setup().get();
        await(() -> list.D().b.getErrorView().isShown());

        server = new BeaconApiServer(port).start();
        server.put(BEACON, config);
        list.D().b.getErrorView().findViewById(R.id.errorActionButton).performClick();
        await(() -> list.D().b.getRecyclerView().isShown());
    }

    @Test
    public void aReplyThatCouldNotBeSentCanStillBeClosed() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messagingEnabled\":true}");
        BeaconTestSupport.openMessageForm();
        ComposeReplyActivity reply = Robolectric.buildActivity(ComposeReplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComposeReplyActivity.class)
                        .putExtra(ConversationActivity.EXTRA_MESSAGE, "1")).setup().get();
        reply.D().f.setText("They were in the backup folder.");
        await(() -> reply.D().e.getSendButton().isEnabled());
        server.stop();
        reply.D().e.getSendButton().performClick();
        await(() -> reply.y().getStateData().getValue() == HomeIdle.INSTANCE);

        reply.onBackPressed();
        await(reply::isFinishing);
    }
}
