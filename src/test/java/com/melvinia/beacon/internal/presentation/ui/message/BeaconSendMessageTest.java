package com.melvinia.beacon.internal.presentation.ui.message;

import static com.melvinia.beacon.BeaconTestSupport.BEACON;
import static com.melvinia.beacon.BeaconTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import beaconserver.BeaconApiServer;

import com.google.gson.JsonObject;
import com.melvinia.beacon.BeaconTestSupport;
import com.melvinia.beacon.internal.presentation.common.widget.MessageFormView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class BeaconSendMessageTest {
    private BeaconApiServer server;

    @After
    public void stop() {
        BeaconTestSupport.tearDown(server);
    }

    @Test
    public void theFormRejectsAnEmptyEmailThenSendsTheMessageAsANewConversation() throws Exception {
        server = BeaconTestSupport.startServer("{\"id\":\"recover-messages-help\",\"docsEnabled\":false,\"messagingEnabled\":true}");
        SendMessageActivity screen = BeaconTestSupport.openMessageForm();
        MessageFormView fields = screen.E().j;
        fields.getNameLayout().getEditText().setText("Ana");
        fields.getSubjectLayout().getEditText().setText("Lost chats");
        fields.getMessageLayout().getEditText().setText("My WhatsApp messages are gone.");

        screen.E().d.getSendButton().performClick();
        await(() -> fields.getEmailLayout().getError() != null);
        assertEquals(0, server.list(BEACON + "/conversations").size());

        fields.getEmailLayout().getEditText().setText("ana@example.com");
        screen.E().d.getSendButton().performClick();
        await(() -> screen.E().l.getVisibility() == View.VISIBLE);
        JsonObject sent = server.list(BEACON + "/conversations").get(0).getAsJsonObject();
        assertEquals("Lost chats", sent.get("subject").getAsString());
        assertEquals("My WhatsApp messages are gone.", sent.get("text").getAsString());
        assertNotNull(server.list(BEACON + "/conversations/" + sent.get("id").getAsString() + "/threads").get(0));
    }
}
