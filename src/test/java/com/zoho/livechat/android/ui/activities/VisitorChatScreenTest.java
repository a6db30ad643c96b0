package com.zoho.livechat.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.chat.transfer.PlaybackProgressTask;
import app.chat.transfer.PlaybackState;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.chat.ChatUtil;
import com.zoho.livechat.android.R;

import model.ChatSession;

import app.chat.ui3.ChatFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The visitor's chat screen opens for a new chat with its chat fragment's views. */
@RunWith(RobolectricTestRunner.class)
public class VisitorChatScreenTest {
    final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @After
    public void stop() {
        screens.closeAll();
    }

    @Test
    public void newChatScreenShowsTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().chatInterface.initChat(app, "app-key", "access-key", ZohoDeskPortalSDK.DataCenter.US, false, null);
        Intent intent = new Intent(app, ChatActivity.class);
        intent.putExtra("question", "Hello");
        ChatActivity chat = screens.open(ChatActivity.class, intent);
        assertNotNull(chat.fragment.getView());
    }

    @Test
    public void newChatOffersNeitherAttachNorEndBeforeTheServerKnowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().chatInterface.initChat(app, "app-key", "access-key", ZohoDeskPortalSDK.DataCenter.US, false, null);
        ChatActivity chat = screens.open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("chid", "temp_chid"));
        chat.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        // nothing to attach to and nothing to end until the server gave the chat its id
        chat.fragment.binding.attachButton.performClick();
        assertNull(chat.fragment.dialog);
        assertNull(shadowOf(chat).getOptionsMenu().findItem(2));
    }

    @Test
    public void blankMessageCannotBeSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().chatInterface.initChat(app, "app-key", "access-key", ZohoDeskPortalSDK.DataCenter.US, false, null);
        io.grpc.f_2.I().edit().putString("annonid", "visitor-1").apply();
        ChatActivity chat = screens.open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("chid", "temp_chid"));
        chat.fragment.binding.messageInput.setText("   ");
        assertFalse(chat.fragment.binding.sendButton.hasOnClickListeners());
        chat.fragment.binding.messageInput.setText("Hello");
        assertTrue(chat.fragment.binding.sendButton.hasOnClickListeners());
    }

    @Test
    public void consentButtonsKeepTheirOwnLabelsBesideAConfiguredBannerText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().chatInterface.initChat(app, "app-key", "access-key", ZohoDeskPortalSDK.DataCenter.US, false, null);
        ChatActivity chat = screens.open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("chid", "temp_chid"));
        io.grpc.f_2.I().edit().putString("embed_status", "{\"chat_settings\":{\"consent_mode\":1,\"notify_terms\":{\"banner_content\":\"We keep what you write.\"}}}").apply();
        chat.fragment.sendNewConversation(new ChatSession("conv-1", "temp_chid", "Hello", 0L, 1), "Hello", 1, true, null);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("We keep what you write.", ((TextView) consent.findViewById(R.id.siq_dialog_textview)).getText().toString());
        assertEquals("Agree", consent.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Decline", consent.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    /** A progress tick while the player plays but no voice note is marked current updates nothing and throws nothing. */
    @Test
    public void progressTickWithNoCurrentVoiceNoteKeepsTicking() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("voice.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("voice.mp3");
        player.prepare();
        player.start();
        PlaybackState.player = player;
        PlaybackState.currentUrl = null;
        try {
            new PlaybackProgressTask().run();
            ShadowLooper.idleMainLooper(); // the tick's progress update on the main thread
            assertTrue(player.isPlaying());
        } finally {
            PlaybackState.release();
        }
    }

    /** A message left for a chat whose server can't be reached: the chat screen says the chat request failed. */
    @Test
    public void leftMessageThatCannotReachTheServerSaysTheRequestFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatUtil.getInstance().chatInterface.initChat(app, "app-key", "access-key", ZohoDeskPortalSDK.DataCenter.US, false, null);
        screens.open(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("chid", "temp_chid"));
        ChatSession left = new ChatSession("conv-left", "chat-left", "Where are my photos?", 1L, 1);
        left.departmentId = "d1";
        com.zoho.livechat.android.provider.CursorUtility.j(app.getContentResolver(), left, false);
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = System.getProperty("livechat.url");
        System.setProperty("livechat.url", "http://127.0.0.1:" + closedPort);
        try {
            ChatFragment.openChat("chat-left");
            VisitorChatSocketTest.await(() -> app.getString(com.zoho.livechat.android.R.string.livechat_messages_alert_chatreqfailure)
                    .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            if (url == null) {
                System.clearProperty("livechat.url");
            } else {
                System.setProperty("livechat.url", url);
            }
        }
    }
}
