package com.melvinia.beacon.internal.presentation.ui.conversation;

import static com.melvinia.beacon.BeaconTestSupport.BEACON;
import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.beacon.conversation.CustomerAuthor;
import app.beacon.conversation.SystemAuthor;
import app.beacon.conversation.ThreadItemUi;

import beaconserver.BeaconApiServer;

import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.domain.model.ConversationAuthorApi;
import com.melvinia.beacon.internal.domain.model.ConversationThread;
import com.melvinia.beacon.internal.domain.model.ThreadType;
import com.melvinia.beacon.internal.presentation.ui.reply.ComposeReplyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeaconConversationRulesTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    private static ConversationThread thread(String id, String type, String createdAt) {
        ConversationAuthorApi author = new ConversationAuthorApi();
        author.type = type;
        author.name = "Sam Doe";
        author.initials = "SD";
        return new ConversationThread(id, ThreadType.MESSAGE, "text " + id, author, createdAt, false, Collections.emptyList(), null);
    }

    @Test
    public void threadsGoNewestFirstTheLatestMarkedAndTheCustomersOwnCountAsSeen() {
        List<ConversationThread> threads = Arrays.asList(
                thread("1", "customer", "2026-12-16T10:00:00.000Z"),
                thread("2", "user", "2026-12-16T12:00:00.000Z"),
                thread("3", "customer", "2026-12-16T11:00:00.000Z"));

        ArrayList<ThreadItemUi> items = ConversationReducer.sortThreadItems(threads);

        assertEquals(Arrays.asList("2", "3", "1"), Arrays.asList(items.get(0).threadId, items.get(1).threadId, items.get(2).threadId));
        assertTrue(items.get(0).isLastMessage);
        assertFalse(items.get(1).isLastMessage);
        assertEquals("Sam Doe", ((CustomerAuthor) items.get(0).author).name);
        assertFalse(items.get(0).customerViewed);
        assertSame(SystemAuthor.INSTANCE, items.get(1).author);
        assertTrue(items.get(1).customerViewed);
    }

    @Test
    public void aReplyLeftUnsentIsKeptAsADraftAndComesBack() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"messagingEnabled\":true}");
        String id = BeaconTestSupport.post(server, BEACON + "/conversations", "{\"subject\":\"Lost chats\",\"text\":\"Gone.\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeReplyActivity.class)
                .putExtra(ConversationActivity.EXTRA_MESSAGE, id);

        ComposeReplyActivity reply = Robolectric.buildActivity(ComposeReplyActivity.class, intent).setup().get();
        reply.D().f.setText("They were in");
        reply.onBackPressed();
        await(reply::isFinishing);

        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtra(ConversationActivity.EXTRA_MESSAGE, id)).setup().get();
        await(() -> conversation.D().e.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, conversation.D().d.getVisibility());
        conversation.D().e.performClick();
        ComposeReplyActivity again = Robolectric.buildActivity(ComposeReplyActivity.class,
                shadowOf(conversation).getNextStartedActivityForResult().intent).setup().get();
        await(() -> "They were in".equals(again.D().f.getText().toString()));
    }
}
