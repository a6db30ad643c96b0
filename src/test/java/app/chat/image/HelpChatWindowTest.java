package app.chat.image;

import static com.zoho.livechat.android.ui.activities.VisitorChatSocketTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import android.widget.Button;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.HelpCenterTestSupport;
import com.zoho.desk.asap.ZDPHomeConfiguration;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.activities.DeskMainActivity;
import com.zoho.desk.conversation.R;
import com.zoho.desk.asap.livechat.chatwindow.ZDChatActivity;
import com.zoho.desk.asap.livechat.database.ZDGCDatabase;
import com.zoho.desk.asap.livechat.network.ZDGCDownloadService;
import com.zoho.desk.asap.livechat.network.ZDGCFileDownloadService;
import com.zoho.desk.conversation.carousel.ZDCarouselActivity;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDMessageType;
import com.zoho.desk.filechooser.HelpCenterFileChooserTest;
import com.zoho.desk.filechooser.ZDFileChooserActivity;
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import chatserver.ImTalkServer;
import helpcenter.HelpCenterServer;
import messenger.registry.ConnectionRegistry;

/** The help center's chat window: a session is started, the bot asks, the visitor answers. */
@RunWith(RobolectricTestRunner.class)
public class HelpChatWindowTest {
    HelpCenterServer helpCenter;
    /** The chat's REST client (LiveChatApi.instance) keeps the first domain it was built with, so one chat server serves every test. */
    static HelpCenterServer chatHost;
    static ImTalkServer chat;

    @Before
    public void start() throws Exception {
        helpCenter = HelpCenterTestSupport.start();
        if (chat == null) {
            chat = new ImTalkServer();
            chat.mount(helpCenter.server);
            chatHost = helpCenter;
        }
        chat.sessions.clear();
        chat.calls.clear();
        chat.attachments.clear();
        chat.greetingLayouts = null;
        chat.greeting = "What went missing?";
        System.setProperty("messenger.url", chat.messengerUrl());
        ZDChatDatabase.instance = null;
        ZDGCDatabase.instance = null;
        ConnectionRegistry.clients.clear();
    }

    /** The test's chat screen, closed after it so that its window no longer fetches what the next test's session changes. */
    final com.pelteno.recover.deleted.messages.OpenScreens screens = new com.pelteno.recover.deleted.messages.OpenScreens();

    @After
    public void stop() throws Exception {
        screens.closeAll();
        if (helpCenter != chatHost) {
            helpCenter.stop();
        }
    }


    /** Opens the chat as the app does (the help center home's chat entry, the screen it starts) and waits for the bot's first card to be laid out. */
    ChatWindowFragment openChat() {
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        ZDPortalHome.show(plan, new ZDPHomeConfiguration.Builder().build());
        DeskMainActivity home = Robolectric.buildActivity(DeskMainActivity.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        View chatEntry = home.findViewById(com.zoho.desk.asap.R.id.desk_home_chat);
        await(() -> home.findViewById(com.zoho.desk.asap.R.id.desk_home_content).getVisibility() == View.VISIBLE && chatEntry.getVisibility() == View.VISIBLE);
        chatEntry.performClick();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ZDChatActivity.class.getName(), opened.getComponent().getClassName());
        ZDChatActivity screen = screens.open(ZDChatActivity.class, opened);
        ChatWindowFragment window = (ChatWindowFragment) screen.getSupportFragmentManager().findFragmentByTag("chat");
        await(() -> window.chatWindow != null && window.chatWindow.adapter != null && window.chatWindow.adapter.getItemCount() > 1
                && window.chatWindow.chatList.findViewHolderForAdapterPosition(1) != null);
        return window;
    }

    /** The texts of the chat list's messages, newest first (position 0 is the list's spacer). */
    static List<String> shown(ChatWindowFragment window) {
        List<String> texts = new ArrayList<>();
        for (Object item : window.chatWindow.adapter.messages.subList(1, window.chatWindow.adapter.messages.size())) {
            texts.add(((ZDMessage) item).getChat().getMessage());
        }
        return texts;
    }

    @Test
    public void refusesAnEmptyAnswerThenSendsTheVisitorsAnswer() {
        ChatWindowFragment window = openChat();
        assertEquals(List.of("What went missing?"), shown(window));

        window.sendButton.performClick();
        assertEquals(View.VISIBLE, window.errorInfo.getVisibility());
        assertTrue(chat.calls.stream().noneMatch(call -> "chat".equals(((Map) call.get("query")).get("action"))));

        window.chatBox.setText("My deleted photos");
        window.sendButton.performClick();
        await(() -> chat.sessions.values().iterator().next().messages.size() == 2);
        assertEquals("My deleted photos", ((Map) chat.sessions.values().iterator().next().messages.get(1).get("chat")).get("message"));
        await(() -> shown(window).equals(List.of("My deleted photos", "What went missing?")));
    }

    /** The chat's INFO row (an agent joined) and EXTERNAL_INFO row (with its external info) are listed. */
    @Test
    public void listsTheChatsInfoRows() {
        ChatWindowFragment window = openChat();
        ImTalkServer.Session session = chat.sessions.values().iterator().next();
        for (String type : List.of("INFO", "EXTERNAL_INFO")) {
            Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) session.messages.get(0).get("chat"));
            row.put("index", (long) session.messages.size() + 1);
            row.put("messageId", session.id + "-" + (session.messages.size() + 1));
            row.put("type", type);
            row.put("message", "Ann joined the chat");
            row.put("externalInfo", "{\"source\":\"crm\"}");
            session.messages.add(Map.of("chat", row, "layouts", List.of()));
        }
        window.chatBox.setText("Hello");
        window.sendButton.performClick();
        await(() -> shown(window).size() == 4 && rows(window).stream().anyMatch(row -> row instanceof chat.ui.InfoViewHolder)
                && rows(window).stream().anyMatch(row -> row instanceof chat.ui.InfoTextViewHolder
                        && "Ann joined the chat".equals(((chat.ui.InfoTextViewHolder) row).infoText.getText().toString())));
    }

    /** The chat list's bound rows. */
    static List<RecyclerView.ViewHolder> rows(ChatWindowFragment window) {
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 1; i < window.chatWindow.adapter.getItemCount(); i++) {
            rows.add(window.chatWindow.chatList.findViewHolderForAdapterPosition(i));
        }
        return rows;
    }

    /** The bot asks for a photo and links an article: the photo is picked in the file chooser, uploaded, sent and shown; the answer is rated. */
    @Test
    public void attachesAPickedFileAndRatesTheAnswer() throws Exception {
        chat.greetingLayouts = List.of(
                Map.of("type", "URL", "content", "{\"source\":\"http://127.0.0.1/recover\",\"text\":\"Recover photos\"}"),
                Map.of("type", "INPUT", "content", "{\"type\":\"FILE\",\"accept\":\"image/png\"}"),
                Map.of("type", "SUBMIT", "content", "{}"));
        ContentProviderController.of(new HelpCenterFileChooserTest.DeviceMedia("lost.png", "image/png", 5L)).create("media"); // the photo the visitor picks
        // the photo's content (a provider's file descriptors can't be closed on this JVM)
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 42), () -> new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatWindowFragment window = openChat();
        ZDChatActivity screen = (ZDChatActivity) window.requireActivity();

        String asked = chat.sessions.values().iterator().next().id + "-1";
        window.chatWindow.chatList.findViewHolderForAdapterPosition(1).itemView.findViewWithTag(asked + "file").findViewById(R.id.add).performClick();
        Intent chooserOpened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/*", chooserOpened.getType());
        // the chooser lists the device's photos; the visitor taps one and sends it from its preview
        ZDFileChooserActivity chooser = Robolectric.buildActivity(ZDFileChooserActivity.class, chooserOpened).setup().get();
        HelpCenterTestSupport.laidOut(chooser.recyclerView);
        await(() -> chooser.recyclerView.findViewHolderForAdapterPosition(0) != null);
        chooser.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult previewOpened = shadowOf(chooser).getNextStartedActivityForResult();
        ZDFileChooserImagePreviewActivity preview = Robolectric.buildActivity(ZDFileChooserImagePreviewActivity.class, previewOpened.intent).setup().get();
        preview.sendButton.performClick();
        shadowOf(chooser).receiveResult(previewOpened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(screen).receiveResult(chooserOpened, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        await(() -> chat.attachments.size() == 1);
        assertEquals("lost.png", chat.attachments.get("attachment-1").get("name"));
        assertEquals(5, ((byte[]) chat.attachments.get("attachment-1").get("bytes")).length);

        await(() -> {
            View item = window.chatWindow.chatList.findViewHolderForAdapterPosition(window.chatWindow.adapter.getItemCount() - 1).itemView;
            Button submit = item.findViewWithTag(asked + "confirm");
            return submit != null && submit.isEnabled();
        });
        ((Button) window.chatWindow.chatList.findViewHolderForAdapterPosition(window.chatWindow.adapter.getItemCount() - 1).itemView
                .findViewWithTag(asked + "confirm")).performClick();
        String[] firstShownName = {null}; // the list shows the sent file at once (the local copy) with its name, not only after a re-fetch
        await(() -> {
            ZDMessage newest = (ZDMessage) window.chatWindow.adapter.messages.get(1);
            if (firstShownName[0] == null && "ATTACHMENT".equals(newest.getChat().getType())) {
                firstShownName[0] = newest.getChat().getAttachment().getName();
            }
            return firstShownName[0] != null;
        });
        assertEquals("lost.png", firstShownName[0]);
        await(() -> {
            synchronized (chat) { // the server completes the message under its lock
                return chat.sessions.values().iterator().next().messages.size() == 2;
            }
        });
        assertEquals("lost.png", ((Map) ((Map) chat.sessions.values().iterator().next().messages.get(1).get("chat")).get("attachment")).get("name"));
        await(() -> window.chatWindow.adapter.messages.size() == 3 && "ATTACHMENT".equals(((ZDMessage) window.chatWindow.adapter.messages.get(1)).getChat().getType())
                && ((ZDMessage) window.chatWindow.adapter.messages.get(1)).getChat().getValue().isEmpty());
        // The file as the server lists it is fetched (ZDGCFileDownloadService) to where its row looks for it.
        await(() -> shadowOf(screen).peekNextStartedService() != null);
        Intent download = shadowOf(screen).getNextStartedService();
        assertEquals(ZDGCFileDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(ZDGCFileDownloadService.class, download).create().startCommand(0, 1);
        File saved = new File(screen.getFilesDir(), "zd_chat_attachments/" + chat.sessions.values().iterator().next().id + "-2_lost.png");
        await(() -> saved.length() == 5);

        window.chatWindow.chatList.findViewHolderForAdapterPosition(2).itemView.findViewWithTag(asked + "rating").findViewById(R.id.up).performClick();
        await(() -> "up".equals(((Map) chat.sessions.values().iterator().next().messages.get(0).get("chat")).get("rating")));
    }

    /** The bot shows two pictures; tapping the second opens the carousel viewer on both pictures, at the second. */
    @Test
    public void opensTheCarouselAtATappedPicture() {
        chat.greetingLayouts = List.of(
                Map.of("type", "IMAGE", "content", "{\"source\":\"" + helpCenter.baseUrl + "/pictures/1.png\",\"value\":\"Before\",\"action\":\"SELECT\"}"),
                Map.of("type", "IMAGE", "content", "{\"source\":\"" + helpCenter.baseUrl + "/pictures/2.png\",\"value\":\"After\",\"action\":\"SELECT\"}"));
        ChatWindowFragment window = openChat();
        ZDChatActivity screen = (ZDChatActivity) window.requireActivity();
        String asked = chat.sessions.values().iterator().next().id + "-1";

        window.chatWindow.chatList.findViewHolderForAdapterPosition(1).itemView.findViewWithTag(asked + "-1").performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZDCarouselActivity.class.getName(), opened.getComponent().getClassName());
        ZDCarouselActivity carousel = Robolectric.buildActivity(ZDCarouselActivity.class, opened).setup().get();
        await(() -> carousel.pagerAdapter.getCount() == 2 && carousel.viewPager.getCurrentItem() == 1);
        assertEquals(asked, carousel.message.getChat().getMessageId());
    }

    /** The bot shows a video without a caption (its "value" is null): the chat lists it and the carousel viewer opens on it. */
    @Test
    public void opensTheCarouselAtAVideoWithoutACaption() {
        chat.greetingLayouts = List.of(
                Map.of("type", "VIDEO", "content", "{\"source\":\"" + helpCenter.baseUrl + "/videos/1.mp4\",\"value\":null,\"action\":\"SELECT\"}"));
        ChatWindowFragment window = openChat();
        ZDChatActivity screen = (ZDChatActivity) window.requireActivity();
        String asked = chat.sessions.values().iterator().next().id + "-1";

        window.chatWindow.chatList.findViewHolderForAdapterPosition(1).itemView.findViewWithTag(asked + "-0").performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZDCarouselActivity.class.getName(), opened.getComponent().getClassName());
        ZDCarouselActivity carousel = Robolectric.buildActivity(ZDCarouselActivity.class, opened).setup().get();
        await(() -> carousel.getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof app.carousel.VideoCarouselFragment && ((app.carousel.VideoCarouselFragment) page).descriptionText != null));
        assertEquals(asked, carousel.message.getChat().getMessageId());
    }

    /** The bot asks on a slider from 10 to 50 that starts at 30: the thumb stands at 30, 20 steps along. */
    @Test
    public void showsASlidersStartValue() {
        chat.greetingLayouts = List.of(Map.of("type", "INPUT", "content", "{\"type\":\"SLIDER\",\"min\":\"10\",\"max\":\"50\",\"value\":\"30\"}"));
        ChatWindowFragment window = openChat();
        String asked = chat.sessions.values().iterator().next().id + "-1";
        View slider = window.chatWindow.chatList.findViewHolderForAdapterPosition(1).itemView.findViewWithTag(asked + "-0");
        SeekBar bar = slider.findViewById(R.id.seek_bar);
        assertEquals(40, bar.getMax());
        assertEquals(20, bar.getProgress());
    }

    /** The bot sends a sound: the chat has ZDGCDownloadService fetch it, keeps it with the message and stops showing its loader. */
    @Test
    public void downloadsTheSoundABotSends() {
        chat.attachments.put("clip-1", Map.of("name", "clip.mp3", "bytes", new byte[] {7, 7, 7}));
        chat.greetingLayouts = List.of(Map.of("type", "AUDIO", "content", "{\"source\":\"" + chatHost.baseUrl + "attachments/clip-1\",\"text\":\"Listen\"}"));
        ChatWindowFragment window = openChat();
        ZDChatActivity screen = (ZDChatActivity) window.requireActivity();
        String asked = chat.sessions.values().iterator().next().id + "-1";
        String sound = asked + "-0";
        assertEquals(View.VISIBLE, window.chatWindow.chatList.findViewHolderForAdapterPosition(1).itemView.findViewWithTag(sound).findViewById(R.id.loader).getVisibility());

        await(() -> shadowOf(screen).peekNextStartedService() != null);
        Intent download = shadowOf(screen).getNextStartedService();
        assertEquals(ZDGCDownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(ZDGCDownloadService.class, download).create().startCommand(0, 1);
        File saved = new File(screen.getFilesDir(), "zd_chat_attachments/" + asked + "_" + sound);
        await(() -> saved.length() == 3);
        await(() -> window.chatWindow.chatList.findViewHolderForAdapterPosition(1) != null
                && window.chatWindow.chatList.findViewHolderForAdapterPosition(1).itemView.findViewWithTag(sound).findViewById(R.id.loader).getVisibility() == View.GONE);
    }

    /** The server refuses the visitor's skip (the question is gone there): the question is handed back to the window, which marks it to resend. */
    @Test
    public void aRefusedSkipMarksTheQuestionToResend() {
        ChatWindowFragment window = openChat();
        ZDChat asked = ((ZDMessage) window.chatWindow.adapter.messages.get(1)).getChat();
        chat.sessions.values().iterator().next().messages.clear();
        window.onMessageItemSubmitted((ZDMessage) window.chatWindow.adapter.messages.get(1), ZDMessageType.SKIP);
        await(() -> "ERROR".equals(asked.getStatus()));
    }
}
