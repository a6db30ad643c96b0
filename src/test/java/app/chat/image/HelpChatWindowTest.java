package app.chat.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zoho.desk.asap.HelpCenterTestSupport;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;
import com.zoho.desk.asap.livechat.chatwindow.ZDChatActivity;
import com.zoho.desk.asap.livechat.database.ZDGCDatabase;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.pojo.ZDMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import chatserver.ImTalkServer;
import helpcenter.HelpCenterServer;
import messenger.registry.ConnectionRegistry;

/** The help center's chat window: a session is started, the bot asks, the visitor answers. */
@RunWith(RobolectricTestRunner.class)
public class HelpChatWindowTest {
    HelpCenterServer helpCenter;
    ImTalkServer chat;

    @Before
    public void start() throws Exception {
        helpCenter = HelpCenterTestSupport.start();
        chat = new ImTalkServer();
        chat.mount(helpCenter.server);
        chat.greeting = "What went missing?";
        System.setProperty("messenger.url", chat.messengerUrl());
        ZDChatDatabase.instance = null;
        ZDGCDatabase.instance = null;
        ZDChatSDK.instance = null;
        ZDPortalLiveChat.instance = null;
        ConnectionRegistry.clients.clear();
    }

    @After
    public void stop() throws Exception {
        chat.stop();
        helpCenter.stop();
    }

    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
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
        Application app = RuntimeEnvironment.getApplication();
        Activity help = Robolectric.buildActivity(Activity.class).setup().get();
        ZDPortalLiveChat.init(app);
        ZDPortalLiveChat.show(help);
        await(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent opened = shadowOf(help).getNextStartedActivity();
        assertEquals(ZDChatActivity.class.getName(), opened.getComponent().getClassName());
        ZDChatActivity screen = Robolectric.buildActivity(ZDChatActivity.class, opened).setup().get();
        ChatWindowFragment window = (ChatWindowFragment) screen.getSupportFragmentManager().findFragmentByTag("chat");

        await(() -> window.chatWindow != null && window.chatWindow.adapter != null && window.chatWindow.adapter.getItemCount() > 1);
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
}
